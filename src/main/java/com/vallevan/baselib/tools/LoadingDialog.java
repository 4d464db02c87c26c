/*
 * Progress dialog whose layout comes from the LoadView configured in ApiConfig, falling back to
 * SimpleLoadView. The Builder inflates that layout at construction so setMessage can fill it and
 * records whether outside touches cancel. The dialog installs the view and that rule in onCreate.
 */
package com.vallevan.baselib.tools;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallevan.baselib.R;
import com.vallevan.baselib.http.use.LoadView;
import com.vallevan.baselib.http.use.SimpleLoadView;
import com.vallevan.baselib.http.utils.ApiConfig;

/**
 * 显示加载
 */
public class LoadingDialog extends Dialog {
    private View mDialogView;
    private boolean cancelTouchOutside;

    public LoadingDialog(Builder builder) {
        super(builder.context, R.style.LoadingDialogStyle);
        mDialogView = builder.mDialogView;
        cancelTouchOutside = builder.cancelTouchOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mDialogView);
        setCanceledOnTouchOutside(cancelTouchOutside);
        // Consuming the back key's down event keeps back from cancelling the dialog, so it closes
        // only through dismiss() or, when enabled, an outside touch; other keys pass through.
        setOnKeyListener((dialog, keyCode, event) -> {
            // 拦截返回键，不关闭弹窗
            return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN;
        });
    }

    public static final class Builder {
        Context context;

        /**
         * Defaults to false, so outside touches are ignored unless the caller opts in through
         * cancelTouchOutside.
         */
        private boolean cancelTouchOutside = false;
        private LoadView loadView = new SimpleLoadView();
        private View mDialogView;

        public Builder(Context context) {
            this.context = context;
            if (ApiConfig.getLoadView() != null) {
                loadView = ApiConfig.getLoadView();
            }
            mDialogView = LayoutInflater.from(context).inflate(loadView.getLayoutId(), null);
        }

        public Builder setMessage(String message) {
            // Layouts without tv_content leave the message unshown, and the builder is returned
            // either way for chaining.
            TextView contentTxv = mDialogView.findViewById(R.id.tv_content);
            if (contentTxv != null) {
                contentTxv.setText(message);
            }
            return this;
        }

        public Builder cancelTouchOutside(boolean cancelTouchOutside) {
            this.cancelTouchOutside = cancelTouchOutside;
            return this;
        }

        public LoadingDialog build() {
            return new LoadingDialog(this);
        }
    }
}
