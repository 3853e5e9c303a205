/*
 * Gives HTTPS connections a hostname verifier and an SSL socket factory backed by
 * SystemTrustManager; other URLConnections are left untouched. It must be called before the
 * connection is opened.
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

public class SystemTrustSsl {
    /**
     * One array is shared by every SSLContext created here.
     */
    private static final TrustManager[] systemTrustManagers = { new SystemTrustManager() };
    private static final HostnameVerifier defaultVerifier = new DefaultHostnameVerifier();

    public static void applySystemTrust(URLConnection urlConnection)
            throws KeyManagementException, NoSuchAlgorithmException {
        if (urlConnection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsConnection = (HttpsURLConnection) urlConnection;
            httpsConnection.setHostnameVerifier(defaultVerifier);
            SSLContext sc = SSLContext.getInstance(SdkStrings.sslProtocol);
            // A new SSLContext is built for each connection. With no key managers, no client
            // certificate is offered.
            sc.init(null, systemTrustManagers, new SecureRandom());
            httpsConnection.setSSLSocketFactory(sc.getSocketFactory());
        }
    }
}
