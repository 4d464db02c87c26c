/*
 * Builds a hint dialog whose layout comes from the HintView configured in ApiConfig, or from
 * SimpleHintView when none is set. The Builder inflates the layout at once so setMessage can fill
 * it, and the dialog installs that view in onCreate and makes its cancel button dismiss it.
 */
package com.vallevan.baselib.tools;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallevan.baselib.R;
import com.vallevan.baselib.http.use.HintView;
import com.vallevan.baselib.http.use.SimpleHintView;
import com.vallevan.baselib.http.utils.ApiConfig;

/**
 * 提示框
 */
public class HintDialog extends Dialog {
    private View mDialogView;

    public HintDialog(Builder builder) {
        super(builder.context, R.style.dialog);
        mDialogView = builder.mDialogView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mDialogView);
        setCanceledOnTouchOutside(false);
        // The layout must contain btn_cancel, since the listener is attached without a null check;
        // outside touches do not close the dialog, but the back key still does.
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static final class Builder {
        private View mDialogView;
        private HintView mHintView = new SimpleHintView();
        private Context context;

        public Builder(Context context) {
            this.context = context;
            if (ApiConfig.getHintView() != null) {
                mHintView = ApiConfig.getHintView();
            }
            mDialogView = LayoutInflater.from(context).inflate(mHintView.getLayoutId(), null);
        }

        public Builder setMessage(String message) {
            // Layouts without tv_content simply ignore the message.
            TextView tvContent = mDialogView.findViewById(R.id.tv_content);
            if (tvContent != null) {
                tvContent.setText(message);
            }
            return this;
        }

        public HintDialog build() {
            return new HintDialog(this);
        }
    }
}
