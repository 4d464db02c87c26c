package com.belbeto.dispatch.network.entity;

import com.vallevan.baselib.http.net.revert.BaseResponseEntity;

import java.util.List;

/**
 * Response envelope whose data is a JSON array: {"code":200,"message":"...","data":[...]}.
 */
public class ListEty<T> extends BaseResponseEntity {
    /**
     * Filled from the envelope's "data" array; code and message live in the base entity.
     */
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
