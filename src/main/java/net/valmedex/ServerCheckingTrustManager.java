package net.valmedex;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class ServerCheckingTrustManager implements X509TrustManager {
    ServerCheckingTrustManager() {
    }


    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    // The chain is checked against the platform's default trust store.
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        new SystemTrustManager().checkServerTrusted(chain, authType);
    }


    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
