/*
 * Callbacks that CustomThrowable invokes for the HTTP error codes it passes on to the caller.
 */
package com.vallevan.baselib.http.net.exception;

public interface IErrorListener {
    // token失效，回调
    void onErrorTokenInvalid();

    //提示对话框
    void onErrorShowDialog(String msg);

    //不做提示
    void onErrorNoShow(String msg);


    void onErrorCustom(int code);

    //继续
    void onErrorDoNext();
}
