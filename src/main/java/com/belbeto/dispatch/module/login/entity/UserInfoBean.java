package com.belbeto.dispatch.module.login.entity;

/**
 * The logged-in rider, stored as JSON by LoginHelp. token is copied in from LoginInfoBean; avatar
 * and avatarUrl hold the same OSS path.
 */
public class UserInfoBean {
    private String id;
    private String username;
    private String mobile;
    private int gender;
    private String avatar;
    private String avatarUrl;
    /**
     * Copy LoginInfoBean's token in before LoginHelp stores this object, or the stored rider has
     * no token.
     */
    private String token;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Set avatar and avatarUrl together, so that both keep the same OSS path.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
