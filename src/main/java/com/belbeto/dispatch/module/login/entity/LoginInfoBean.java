package com.belbeto.dispatch.module.login.entity;

/**
 * Login result: the session token and the logged-in rider.
 */
public class LoginInfoBean {
    private String token;
    /**
     * loginVipVo is the reply's key; its token is filled in from the token field above.
     */
    private UserInfoBean loginVipVo;

    public String getToken() {
        return token;
    }

    public UserInfoBean getLoginVipVo() {
        return loginVipVo;
    }
}
