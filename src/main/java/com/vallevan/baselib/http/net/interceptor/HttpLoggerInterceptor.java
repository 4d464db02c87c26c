/*
 * Supplies an OkHttp logging interceptor that formats each log line with JsonFormat and writes it
 * with LogUtil.e under the tag "-->".
 */
package com.vallevan.baselib.http.net.interceptor;

import com.vallevan.baselib.http.utils.JsonFormat;
import com.vallevan.baselib.tools.LogUtil;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLoggerInterceptor {
    public static HttpLoggingInterceptor getLoggerInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(
                message -> LogUtil.e("-->", JsonFormat.format(message)));
        // BODY level logs request and response lines, headers and full bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }
}
