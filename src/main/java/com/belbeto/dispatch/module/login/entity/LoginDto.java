/*
 * Plain holder for a login request's code, login type and username, each set and read through its
 * own accessor; an unset loginType stays 0.
 */
package com.belbeto.dispatch.module.login.entity;

public class LoginDto  {
    private String code;
    private int loginType;
    private String username;

    public void setCode(String code) {
        this.code = code;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCode() {
        return code;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getUsername() {
        return username;
    }
}
