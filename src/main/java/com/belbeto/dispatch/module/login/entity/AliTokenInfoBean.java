/*
 * Reply of getStsToken (app/oss/token); it has getters and no setters, so it is filled only from
 * the reply.
 */
package com.belbeto.dispatch.module.login.entity;

/**
 * Temporary OSS (STS) credentials for uploading files.
 */
public class AliTokenInfoBean {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
