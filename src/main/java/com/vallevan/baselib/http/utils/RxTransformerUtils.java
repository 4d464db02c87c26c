package com.vallevan.baselib.http.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxTransformerUtils {
    /**
     * 请求在 io 线程执行，结果回到主线程。
     */
    public static <T> ObservableTransformer<T, T> observableTransformer() {
        // subscribeOn sets where the request starts; observeOn moves every later callback to the
        // main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
