/*
 * Shows a web page between two buttons and can lock the agree button for five seconds. newInstance
 * stores the URL, title, labels and first-show flag. bindView reads them, loads the page through
 * initWebView, and then either starts the countdown or enables the right button at once. Page
 * scripts see the AppInjected object only while the loaded URL has the same origin, as computed by
 * originOf, as the first URL. onDismiss tears down the WebView, and each button calls the listener
 * before dismissing.
 */
package com.belbeto.dispatch.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.adapter.AppInjected;
import com.vallevan.baselib.tools.BaseDialog;

import java.util.Locale;

/**
 * 协议对话框
 * <p>
 * 一个html的dialog
 * <p>
 */
public class CommonHtmlDialog extends BaseDialog implements View.OnClickListener {
    TextView btnLeft;
    TextView btnRight;
    /**
     * Set to null in onDismiss after destroy, so later code must check it for null.
     */
    WebView  mWebView;
    TextView tvTitle;
    private OnCheckDialogCallback mListener;
    /**
     * Holds the running countdown. Its ticks and finish write to btnRight.
     */
    private CountDownTimer mCountDownTimer;
    private AppInjected mAppInjected;
    /**
     * Origin of the first URL. Every later navigation is compared against it.
     */
    private String mOrigin;

    /**
     * Fills in the default left and right button labels.
     */
    public static CommonHtmlDialog newInstance(String htmlUrl, String title, boolean isFirstShowProtocol) {
        return newInstance(htmlUrl, title, "不同意", "同意", isFirstShowProtocol);
    }

    public static CommonHtmlDialog newInstance(String htmlUrl, String title, String leftBtnText, String rightBtnText, boolean isFirstShowProtocol) {
        Bundle bundle = new Bundle();
        bundle.putString("htmlUrl", htmlUrl);
        bundle.putString("title", title);
        bundle.putString("btn_r", rightBtnText);
        bundle.putString("btn_l", leftBtnText);
        bundle.putBoolean("isFirstShowProtocol", isFirstShowProtocol);
        CommonHtmlDialog dialog = new CommonHtmlDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This only works after bindView has set tvTitle; before that the call does nothing. A null or
     * empty title falls back to a fixed default text.
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(TextUtils.isEmpty(title) ? "温馨提示" : title);
        }
    }

    @Override
    public void bindView(View v) {
        btnLeft = (TextView) v.findViewById(R.id.btn_left);
        btnRight = (TextView) v.findViewById(R.id.btn_right);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        mWebView = (WebView) v.findViewById(R.id.content);
        tvTitle = (TextView) v.findViewById(R.id.title);

        Bundle arguments = getArguments();
        btnRight.setText(arguments.getString("btn_r"));
        btnLeft.setText(arguments.getString("btn_l"));
        if (TextUtils.isEmpty(arguments.getString("title"))) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(arguments.getString("title"));
        }

        initWebView(arguments.getString("htmlUrl"));
        boolean isFirstShowProtocol = arguments.getBoolean("isFirstShowProtocol");
        if (isFirstShowProtocol) {
            //倒计时
            countdownTime();
        } else {
            // Without the countdown, the button is enabled at once and takes the fixed agree label
            // instead of the text passed in.
            btnRight.setEnabled(true);
            btnRight.setText("同意");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置与Js交互的权限
        mAppInjected = new AppInjected(getContext());
        // Computed before any load, so the first navigation has an origin to compare with.
        mOrigin = originOf(url);
        mWebView.addJavascriptInterface(mAppInjected, "AppInjected");
        //设置网页在该WebView中打开
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // On a same-origin URL the bridge is added again under the same name. On any other
                // origin it is removed, so that page loads without it. Either change applies to
                // the load that follows.
                if (TextUtils.equals(originOf(url), mOrigin)) {
                    view.addJavascriptInterface(mAppInjected, "AppInjected");
                } else {
                    view.removeJavascriptInterface("AppInjected");
                }
                view.loadUrl(url);
                // Returning true marks the URL as handled, so it loads in this WebView through the
                // line above instead of being passed to another app.
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        mWebView.loadUrl(url);
    }

    private static String originOf(String url) {
        if (url == null) {
            return "";
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        return (scheme == null ? "" : scheme.toLowerCase(Locale.ROOT)) + "://"
                + (host == null ? "" : host.toLowerCase(Locale.ROOT)) + ":" + uri.getPort();
    }


    private void countdownTime() {
        // Runs for 5000 ms in total, with a tick every 1000 ms.
        mCountDownTimer = new CountDownTimer(5 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is disabled on every tick, so it stays locked for the whole count.
                btnRight.setEnabled(false);
                // Whole seconds left, rounded down. For example, 3990 ms shows 3. At 0 the label
                // is left unchanged until onFinish sets the plain text.
                long l = millisUntilFinished / 1000;
                if (l != 0)
                    btnRight.setText("同意" + l + "s");
            }

            @Override
            public void onFinish() {
                // This is the only place the countdown re-enables the button.
                btnRight.setEnabled(true);
                btnRight.setText("同意");
            }
        }.start();
    }


    public void addOnDialogClickListener(OnCheckDialogCallback listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_left) {
            if (mListener != null)
                mListener.onClickLeftBtn();
            dismiss();

        } else if (i == R.id.btn_right) {
            if (mListener != null)
                mListener.onClickRightBtn();
            dismiss();

        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mWebView != null) {
            // A blank page is loaded and the history cleared, then the WebView is detached from
            // its parent, since it must leave the view hierarchy before destroy.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            // Clearing the field makes any later onDismiss skip the teardown.
            mWebView = null;
        }
    }

    @Override
    protected int getAnimations() {
        return 0;
    }

    @Override
    public boolean getCancelBack() {
        return true;
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_common_html_check;
    }

    @Override
    public float getPercent() {
        return 0.85f;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * The dialog dismisses right after calling either method.
     */
    public interface OnCheckDialogCallback {
        void onClickLeftBtn();

        void onClickRightBtn();
    }
}
