package com.vallevan.baselib.http.use;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.vallevan.baselib.http.net.revert.BaseResponseEntity;

/**
 * 绑定页面生命周期的请求回调：页面销毁即取消订阅，之后不再回调。context 不为空时显示加载框。
 * 失败（业务失败、token 失效或网络异常）在默认处理后都会再回调 onAllError。
 */
public abstract class BaseObserver<T extends BaseResponseEntity> extends BaseDisposableObserver<T>
        implements LifecycleEventObserver {
    private final Lifecycle mLifecycle;

    public BaseObserver(Lifecycle lifecycle) {
        this(lifecycle, null);
    }

    public BaseObserver(Lifecycle lifecycle, Context context) {
        super(context);
        mLifecycle = lifecycle;
    }

    @Override
    protected void onStart() {
        if (mLifecycle != null) {
            if (mLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                dispose();
                return;
            }
            if (isMainThread()) mLifecycle.addObserver(this);
        }
        super.onStart();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dispose();
            closeLoadDialog();
            source.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (isDisposed()) return;
        super.onNext(t);
        if (!t.success()) onAllError();
    }

    @Override
    public void onError(Throwable e) {
        if (isDisposed()) return;
        unbind();
        super.onError(e);
        onAllError();
    }

    @Override
    public void onComplete() {
        unbind();
        super.onComplete();
    }

    /** Called after every failure, once the default handling has run. */
    protected void onAllError() {
    }

    private void unbind() {
        if (mLifecycle != null && isMainThread()) mLifecycle.removeObserver(this);
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
