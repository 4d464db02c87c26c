package com.vallevan.baselib.http.utils;

/**
 * 双向认证证书的配置：assets 中的客户端私钥库、信任库及其密码。未配置私钥库时不使用自定义证书。
 */
public class SslSocketConfigure {
    /**
     * Defaults are X.509 certificates, BKS keystores and TLS; only the asset names and the
     * passwords have setters.
     */
    private String certificateType = "X509";
    private String keystoreType = "BKS";
    private String protocolType = "TLS";
    /**
     * Asset file name of the client keystore; null until set.
     */
    private String clientPriKey;
    private String clientBKSPassword = "";
    /**
     * Asset file name of the trust store; null until set.
     */
    private String trustPubKey;
    private String truststoreBKSPassword = "";

    public String getCertificateType() {
        return certificateType;
    }

    public String getKeystoreType() {
        return keystoreType;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public String getClientPriKey() {
        return clientPriKey;
    }

    public String getClientBKSPassword() {
        return clientBKSPassword;
    }

    public String getTrustPubKey() {
        return trustPubKey;
    }

    public String getTruststoreBKSPassword() {
        return truststoreBKSPassword;
    }

    public void setClientPriKey(String clientPriKey) {
        this.clientPriKey = clientPriKey;
    }

    public void setClientBKSPassword(String clientBKSPassword) {
        this.clientBKSPassword = clientBKSPassword;
    }

    public void setTrustPubKey(String trustPubKey) {
        this.trustPubKey = trustPubKey;
    }

    public void setTruststoreBKSPassword(String truststoreBKSPassword) {
        this.truststoreBKSPassword = truststoreBKSPassword;
    }
}
