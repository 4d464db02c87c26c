package com.vallevan.baselib.http.net.revert;

import com.vallevan.baselib.http.utils.ApiConfig;

/**
 * 接口返回的公共部分：code 与 message，code 按 ApiConfig 的成功码、token 失效码判断。
 */
public class BaseResponseEntity {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean success() {
        return code == ApiConfig.getSucceedCode();
    }

    public boolean tokenInvalid() {
        return code == ApiConfig.getInvalidateToken();
    }
}
