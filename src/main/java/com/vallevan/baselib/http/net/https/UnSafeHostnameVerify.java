package com.vallevan.baselib.http.net.https;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class UnSafeHostnameVerify implements HostnameVerifier {
    // Accepts every host name without checking it
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
