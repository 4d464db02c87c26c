/*
 * Callback receiving a remote result code and untyped data.
 */
package com.belbeto.dispatch.network;

public interface IPresenterListener {

    void onRemoteDataCallBack(int code, Object data);

}
