package com.vallevan.baselib.http.use;

import com.vallevan.baselib.http.net.https.SslSocketFactory;
import com.vallevan.baselib.http.net.https.UnSafeHostnameVerify;
import com.vallevan.baselib.http.net.interceptor.HttpLoggerInterceptor;
import com.vallevan.baselib.http.utils.ApiConfig;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services on an OkHttp client configured from ApiConfig: timeout, the current
 * headers (read on every request, so setHeads after login applies to later calls), logging, and
 * for https base URLs with https opened the project's SSL factory and host-name verifier.
 */
public class RetrofitFactory {

    private static class Holder {
        private static final RetrofitFactory INSTANCE = new RetrofitFactory();
    }

    public static RetrofitFactory getInstance() {
        return Holder.INSTANCE;
    }

    private RetrofitFactory() {
    }

    public <T> T create(Class<T> service) {
        return create(ApiConfig.getBaseUrl(), service);
    }

    public <T> T create(String baseUrl, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildClient(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    @SuppressWarnings("deprecation")
    private OkHttpClient buildClient(String baseUrl) {
        long timeout = ApiConfig.getDefaultTimeout();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    for (Map.Entry<String, String> head : ApiConfig.getHeads().entrySet()) {
                        if (head.getKey() != null && head.getValue() != null)
                            request.header(head.getKey(), head.getValue());
                    }
                    return chain.proceed(request.build());
                })
                .addInterceptor(HttpLoggerInterceptor.getLoggerInterceptor());
        if (ApiConfig.isOpenHttps() && baseUrl.startsWith("https")) {
            if (ApiConfig.getSslSocketConfigure().getClientPriKey() != null) {
                SSLSocketFactory factory = SslSocketFactory.getSSLSocketFactory();
                if (factory != null) builder.sslSocketFactory(factory);
            }
            builder.hostnameVerifier(new UnSafeHostnameVerify());
        }
        return builder.build();
    }
}
