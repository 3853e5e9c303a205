/*
 * X509TrustManager that passes each certificate check to the platform's default trust manager,
 * which is looked up once per instance through TrustManagerFactory. If no such manager can be
 * loaded, client and server checks fail with CertificateException and the list of accepted issuers
 * is empty, so connections are refused rather than accepted.
 */
package net.valmedex;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class SystemTrustManager implements X509TrustManager {
        // Checks are delegated to the platform's default trust store
        private final X509TrustManager systemTrustManager = loadSystemTrustManager();

        /**
         * A null KeyStore makes the factory use the system's default CA store, and the first
         * X509TrustManager it returns is the one used.
         */
        private static X509TrustManager loadSystemTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            // Null when the factory offers no X509 manager or its setup failed; the check methods
            // then reject every chain.
            return null;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (systemTrustManager == null) {
                throw new CertificateException("No system trust manager available");
            }
            systemTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (systemTrustManager == null) {
                throw new CertificateException("No system trust manager available");
            }
            systemTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            if (systemTrustManager == null) {
                // Returns an empty array rather than null, as the interface requires.
                return new X509Certificate[] {};
            }
            return systemTrustManager.getAcceptedIssuers();
        }
    }
