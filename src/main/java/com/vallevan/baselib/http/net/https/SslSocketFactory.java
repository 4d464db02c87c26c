/*
 * Builds SSLSocketFactory instances from the SslSocketConfigure held by ApiConfig. The varargs
 * overload trusts only the certificates supplied as streams and presents no client certificate.
 * The no-argument overload loads a client keystore and a truststore from the app's assets for
 * mutual TLS. Both print the stack trace of any exception and return null, so callers must handle
 * a null factory.
 */
package com.vallevan.baselib.http.net.https;

import com.vallevan.baselib.http.utils.ApiConfig;
import com.vallevan.baselib.http.utils.AppContextUtils;
import com.vallevan.baselib.http.utils.SslSocketConfigure;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SslSocketFactory {

    public static SSLSocketFactory getSSLSocketFactory(InputStream... certificateIns) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance(ApiConfig.getSslSocketConfigure().getCertificateType());
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore, which must happen before entries can be
            // added.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificateIns) {
                // Certificates get the aliases "0", "1" and so on, in argument order.
                String certificateAlias = Integer.toString(index++);
                // Each stream is parsed with the configured certificate type and then closed here,
                // so callers hand over ownership of the streams.
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                try {
                    if (certificate != null) {
                        certificate.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            SSLContext sslContext = SSLContext.getInstance(ApiConfig.getSslSocketConfigure().getProtocolType());
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The trust managers accept only chains that lead to the certificates added above, not
            // the platform's default CAs.
            trustManagerFactory.init(keyStore);
            // A null key manager array means this context offers no client certificate during the
            // handshake.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        SslSocketConfigure sslSocketConfigure = ApiConfig.getSslSocketConfigure();
        try {
            // The client and trust stores share the same configured keystore type.
            KeyStore clientStore = KeyStore.getInstance(sslSocketConfigure.getKeystoreType());
            KeyStore trustStore = KeyStore.getInstance(sslSocketConfigure.getKeystoreType());
            // A missing asset throws at open, which the outer catch turns into a null return.
            InputStream clientIS = AppContextUtils.getContext().getAssets().open(sslSocketConfigure.getClientPriKey());
            InputStream trustIS = AppContextUtils.getContext().getAssets().open(sslSocketConfigure.getTrustPubKey());
            // The client password both opens the client store here and unlocks its private key at
            // the KeyManagerFactory step.
            clientStore.load(clientIS, sslSocketConfigure.getClientBKSPassword().toCharArray());
            trustStore.load(trustIS, sslSocketConfigure.getTruststoreBKSPassword().toCharArray());
            try {
                if (clientIS != null) {
                    clientIS.close();
                }
                if (clientIS != null) {
                    trustIS.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            SSLContext ctx = SSLContext.getInstance(sslSocketConfigure.getProtocolType());
            TrustManagerFactory trustFactory = TrustManagerFactory
                    .getInstance(sslSocketConfigure.getCertificateType());
            KeyManagerFactory clientFactory = KeyManagerFactory
                    .getInstance(sslSocketConfigure.getCertificateType());
            trustFactory.init(trustStore);
            clientFactory.init(clientStore, sslSocketConfigure.getClientBKSPassword().toCharArray());
            TrustManager[] trustManagers = trustFactory.getTrustManagers();
            KeyManager[] clientKeyManagers = clientFactory.getKeyManagers();
            // With both arrays the context can present the client key and verify the server
            // against the truststore.
            ctx.init(clientKeyManagers, trustManagers, new SecureRandom());
            ssfFactory = ctx.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }
}
