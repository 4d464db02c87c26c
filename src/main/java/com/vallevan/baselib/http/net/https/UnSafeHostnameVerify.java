package com.vallevan.baselib.http.net.https;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Accepts only what the platform check accepts; host names the certificate does not cover are
 * rejected.
 */
public class UnSafeHostnameVerify implements HostnameVerifier {
    // Checks the host name with the platform default verifier
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
