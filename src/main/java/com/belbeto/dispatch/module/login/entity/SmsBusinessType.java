/*
 * String codes naming the purpose of a requested SMS; interface fields are implicitly public
 * static final.
 */
package com.belbeto.dispatch.module.login.entity;

public interface SmsBusinessType {
    String LOGIN = "1";//登录
    String RESET = "2";//重置
    String SET_WITHDRAW_PWD = "11";//提现
    String CHANGE_MOBILE = "12";//修改手机
}
