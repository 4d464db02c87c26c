/*
 * Turns a failed request's Throwable into either an IErrorListener callback or a short toast, and
 * keeps the loading and hint dialogs shown for that request. HTTP errors are split by status code:
 * the configured token-invalid code and 402, 406, 417 and 418 go to the listener, and any other
 * code is toasted with its number. Connection, timeout, interruption and parse exceptions each
 * toast a fixed message. The dialogs need the Context given to a constructor; without one the
 * loading dialog is skipped and hint messages become toasts.
 */
package com.vallevan.baselib.http.net.exception;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.http.utils.ApiConfig;
import com.vallevan.baselib.http.utils.AppContextUtils;
import com.vallevan.baselib.tools.HintDialog;
import com.vallevan.baselib.tools.JsonUtil;
import com.vallevan.baselib.tools.LoadingDialog;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * @description:异常处理类
 */
public class CustomThrowable extends Exception {

    /**
     * Null when built with the listener-only constructor, which turns the dialog methods into a
     * no-op or a toast.
     */
    private Context mContext;
    private IErrorListener mListener;
    private HintDialog mHintDialog;
    /*数据加载对话框*/
    private LoadingDialog mLoadingDialog;
    /**
     * An empty value makes showLoadingDialog build a loading dialog with no custom message.
     */
    private String mDiaLogMsg = "";

    public CustomThrowable(Context context, IErrorListener listener) {
        mContext = context;
        this.mListener = listener;
    }

    public CustomThrowable(Context context, String dialogMsg, IErrorListener listener) {
        mContext = context;
        mDiaLogMsg = dialogMsg;
        this.mListener = listener;
    }

    public CustomThrowable(IErrorListener listener) {
        this.mListener = listener;
    }

    public void setThrowable(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            Response response = httpException.response();
            ResponseBody body = null;
            if (response != null) {
                body = response.errorBody();
            }
            // The token code is tested first, so if the configured value were 402 the token
            // callback would win. A 406, 417 or 418 with no error body falls through to the final
            // toast, e.g. "服务器错误，错误码：406".
            if (code == TOKEN_INVALID) {
                if (mListener != null)
                    mListener.onErrorTokenInvalid();
            } else if (code == 402) {
                if (mListener != null)
                    mListener.onErrorDoNext();
            } else if (code == 406 && body != null) {
                if (mListener != null)
                    mListener.onErrorShowDialog(getMsg(body));
            } else if (code == 417 && body != null) {
                if (mListener != null)
                    mListener.onErrorNoShow(getMsg(body));
            } else if (code == 418 && body != null) {
                if (mListener != null)
                    mListener.onErrorCustom(getCode(body));
            } else {
                // The toast goes through the application context, so it does not depend on
                // mContext.
                showToast(SYSTEM_ERROR + code);
            }
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            showToast(CONNECT_ERROR);
        } else if (e instanceof SocketTimeoutException) {//连接超时
            showToast(CONNECT_TIMEOUT);
        } else if (e instanceof InterruptedIOException) {
            showToast(CONNECT_INTERRUPTION);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            showToast(PARSE_ERROR);
        } else {
            // Any other Throwable, including an IOException that none of the branches above match,
            // is shown with its localized message appended.
            showToast(UNKNOWN_ERROR + e.getLocalizedMessage());
        }
    }

    public static final String API_ERROR = "api_error";
    private static final String CONNECT_ERROR = "无法连接,请检查网络或服务器拒绝访问";
    private static final String CONNECT_TIMEOUT = "连接超时,请稍后再试";
    private static final String CONNECT_INTERRUPTION = "连接被中断";
    private static final String PARSE_ERROR = "解析数据失败";
    private static final String SYSTEM_ERROR = "服务器错误，错误码：";
    private static final String UNKNOWN_ERROR = "未知错误：";
    public static final String RESPONSE_RETURN_ERROR = "服务器返回数据失败";

    public static final String QUIT_APP = "quit_app";            //退出应用
    public static final String TOKEN_INVALID_TAG = "token_invalid";    //token 失效标识
    /**
     * Read once from ApiConfig when the class initializes, so later configuration changes do not
     * affect it.
     */
    private static final int TOKEN_INVALID = ApiConfig.getInvalidateToken();    //token 失效的返回码


    /**
     * The error body is read as text and mapped onto BaseResponseEntity to take its message.
     * OkHttp's body can be consumed only once, so each body is passed to just one of getMsg or
     * getCode. Returns "" if reading fails.
     */
    private String getMsg(ResponseBody body) {
        try {
            String result = body.string();
            BaseResponseEntity bean = JsonUtil.getInstance().jsonToObj(result, BaseResponseEntity.class);
            return bean.getMessage();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same parsing as getMsg, but returns the entity's numeric code, or 0 when reading the body
     * fails.
     */
    private int getCode(ResponseBody body) {
        try {
            String result = body.string();
            BaseResponseEntity bean = JsonUtil.getInstance().jsonToObj(result, BaseResponseEntity.class);
            return bean.getCode();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void showHintDialog(String reason) {
        if (mContext != null) {
            // The dialog is built only once, with the first reason. A later call with a different
            // reason shows the same dialog again with the original text.
            if (mHintDialog == null) {
                HintDialog.Builder builder1 = new HintDialog.Builder(mContext)
                        .setMessage(reason);
                mHintDialog = builder1.build();
            }
            if (!mHintDialog.isShowing()) {
                mHintDialog.show();
            }
        } else {
            showToast(reason);
        }
    }

    /*显示数据加载中的对话框*/
    public void showLoadingDialog() {
        if (mContext != null) {
            // The loading dialog is reused between calls until closeLoadDialog clears it.
            if (mLoadingDialog == null) {
                if (mDiaLogMsg.isEmpty())
                    mLoadingDialog = new LoadingDialog.Builder(mContext).build();
                else
                    mLoadingDialog = new LoadingDialog.Builder(mContext).setMessage(mDiaLogMsg).build();
            }
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }

    /*关闭对话框*/
    public void closeLoadDialog() {
        // Nothing happens if the dialog exists but is not showing, and in that case the instance
        // is kept for reuse.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog.cancel();
            // Clearing the field makes the next showLoadingDialog build a fresh dialog.
            mLoadingDialog = null;
        }
    }

    private void showToast(String msg) {
        Toast.makeText(AppContextUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
