package com.belbeto.dispatch.module.my.entity;

/**
 * Public fields with no accessors; id holds the account id in hexadecimal form.
 */
public class WechatInfoBean {


    /**
     * id  = "十六进制 微信号"
     * nickname = "微信名"
     * realName = "真实姓名"
     * bindPhone = "手机号码"
     */

    public String id;
    public String nickname;
    public String realName;
    public String bindPhone;

}
