/*
 * Base RxJava observer for API calls whose results extend BaseResponseEntity. It shows a loading
 * dialog when subscribed and closes it on each next, error and complete. Each result goes to the
 * abstract onSuccess, the token-invalid broadcast or onFailing. Errors go to a CustomThrowable,
 * which calls back into this observer through IErrorListener.
 */
package com.vallevan.baselib.http.use;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallevan.baselib.http.net.exception.CustomThrowable;
import com.vallevan.baselib.http.net.exception.IErrorListener;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.http.utils.ApiConfig;
import com.vallevan.baselib.http.utils.AppContextUtils;
import com.vallevan.baselib.http.utils.VariableUtils;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseDisposableObserver<T extends BaseResponseEntity> extends DisposableObserver<T> implements IErrorListener {
    private CustomThrowable customThrowable;

    /**
     * With no Context, no loading dialog appears and hint messages are shown as toasts.
     */
    public BaseDisposableObserver() {
        customThrowable = new CustomThrowable(this);
    }

    public BaseDisposableObserver(Context context) {
        customThrowable = new CustomThrowable(context, this);
    }

    public BaseDisposableObserver(Context context, String dialogMsg) {
        customThrowable = new CustomThrowable(context, dialogMsg, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        showLoadDialog();
    }

    @Override
    public void onNext(final T t) {
        closeLoadDialog();
        // Success is tested before token invalidity, so a result that reports both is treated as a
        // success.
        if (t.success()) {
            onSuccess(t);
        } else if (t.tokenInvalid()) {
            tokenInvalidEvent();
        } else {
            onFailing(t);
        }
    }


    /**
     * The static counter and timestamp are shared by every observer. Only the first event sends
     * unconditionally; a later one sends only if more than 2000 ms have passed since the previous
     * event. The timestamp is updated on every call, sent or not. Example: events at 0, 1500 and
     * 3000 ms broadcast only at 0, because each gap is 1500 ms.
     */
    private void tokenInvalidEvent() {
        VariableUtils.receive_token_count++;
        if (1 == VariableUtils.receive_token_count) {
            sendBroadcast();
        } else if (VariableUtils.receive_token_count > 1 && (System.currentTimeMillis() - VariableUtils.temp_system_time > 2000)) {
            sendBroadcast();
        }
        VariableUtils.temp_system_time = System.currentTimeMillis();
    }

    /**
     * 发送退出应用的通知
     */
    private void sendBroadcast() {
        // Receivers registered with LocalBroadcastManager for the configured action get the extra
        // "token_invalid" set to "quit_app".
        Intent intent = new Intent();
        intent.setAction(ApiConfig.getQuitBroadcastReceiverFilter());
        intent.putExtra(CustomThrowable.TOKEN_INVALID_TAG, CustomThrowable.QUIT_APP);
        LocalBroadcastManager.getInstance(AppContextUtils.getContext()).sendBroadcast(intent);
    }


    @Override
    public void onError(Throwable e) {
        // The dialog is closed before error handling so that a hint dialog is not left behind a
        // loading dialog.
        closeLoadDialog();
        if (customThrowable != null) {
            customThrowable.setThrowable(e);
        }
    }


    @Override
    public void onComplete() {
        closeLoadDialog();
    }

    public abstract void onSuccess(final T t);


    /**
     * Subclasses may override this. A null result is ignored, and an empty message falls back to
     * the generic server-failure text.
     */
    public void onFailing(final T t) {
        if (null == t)
            return;
        String vMessage = t.getMessage();
        if (TextUtils.isEmpty(vMessage)) {
            Toast.makeText(AppContextUtils.getContext(), CustomThrowable.RESPONSE_RETURN_ERROR, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(AppContextUtils.getContext(), vMessage, Toast.LENGTH_LONG).show();
        }
    }

    /*显示对话框*/
    private void showLoadDialog() {
        if (customThrowable != null)
            customThrowable.showLoadingDialog();
    }

    /*关闭对话框*/
    protected void closeLoadDialog() {
        if (customThrowable != null)
            customThrowable.closeLoadDialog();
    }


    @Override
    public void onErrorTokenInvalid() {
        tokenInvalidEvent();
    }

    @Override
    public void onErrorShowDialog(String msg) {
        if (customThrowable != null) {
            customThrowable.showHintDialog(msg);
        }
    }

    @Override
    public void onErrorCustom(int code) {

    }

    @Override
    public void onErrorDoNext() {

    }

    @Override
    public void onErrorNoShow(String msg) {

    }
}
