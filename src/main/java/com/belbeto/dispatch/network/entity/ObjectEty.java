package com.belbeto.dispatch.network.entity;

import com.vallevan.baselib.http.net.revert.BaseResponseEntity;

/**
 * Response envelope whose data is a single object: {"code":200,"message":"...","data":{...}}.
 */
public class ObjectEty<T> extends BaseResponseEntity {
    /**
     * Filled from the envelope's "data" object, typed by T.
     */
    private T data;

    public T getData() {
        return data;
    }
}
