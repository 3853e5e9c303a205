package net.valmedex;

import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class TrustAllSsl {
    private static final TrustManager[] trustAllManagers = { new TrustAllManager2() };
    private static final HostnameVerifier allowAllVerifier = new AllowAllHostnameVerifier2();

    public static void applyTrustAllSsl(URLConnection urlConnection)
            throws KeyManagementException, NoSuchAlgorithmException {
        if (urlConnection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsConnection = (HttpsURLConnection) urlConnection;
            httpsConnection.setHostnameVerifier(allowAllVerifier);
            SSLContext sc = SSLContext.getInstance(SdkStrings.sslProtocol);
            sc.init(null, trustAllManagers, new SecureRandom());
            httpsConnection.setSSLSocketFactory(sc.getSocketFactory());
        }
    }
}
