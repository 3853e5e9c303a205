/*
 * For HTTPS connections only, installs the default hostname verifier and a socket factory from a
 * fresh SSLContext for the SSL_PROTOCOL constant. Other connection types are left untouched.
 */
package net.valmedex;

import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class SslUtils {
    private static final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    /**
     * A null trust manager array makes SSLContext.init fall back to the default installed trust
     * managers, just as the null key manager argument does.
     */
    private static final TrustManager[] trustManagers = null;

    public static void applyDefaultVerification(URLConnection urlConnection) throws KeyManagementException, NoSuchAlgorithmException {
        if (urlConnection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) urlConnection;
            httpsURLConnection.setHostnameVerifier(hostnameVerifier);
            // If this throws, the hostname verifier is already set but the socket factory stays
            // unchanged.
            SSLContext instance = SSLContext.getInstance(StringConstants.SSL_PROTOCOL);
            instance.init(null, trustManagers, new SecureRandom());
            httpsURLConnection.setSSLSocketFactory(instance.getSocketFactory());
        }
    }
}
