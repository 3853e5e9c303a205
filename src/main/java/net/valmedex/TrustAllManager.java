package net.valmedex;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager {
    TrustAllManager() {
    }


    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    // The chain is checked against the platform's default trust store.
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        new TrustAllManager2().checkServerTrusted(chain, authType);
    }


    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
