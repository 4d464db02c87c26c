/*
 * Shows a centered notice with one button; tapping it calls the optional
 * WechatWithdrawFailDialogListener and then dismisses the dialog. It takes no arguments and shows
 * only what its layout contains.
 */
package com.belbeto.dispatch.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.tools.AppUtils;
import com.vallevan.baselib.tools.BaseDialog;

public class WechatWithdrawFailDialog extends BaseDialog {

    private TextView tvNum;
    private WechatWithdrawFailDialogListener mWechatWithdrawFailDialogListener;

    /**
     * May be set before or after showing; the handler reads the field when the button is tapped,
     * and null just skips the callback.
     */
    public void setWechatWithdrawFailDialogListener(WechatWithdrawFailDialogListener wechatWithdrawFailDialogListener) {
        mWechatWithdrawFailDialogListener = wechatWithdrawFailDialogListener;
    }

    public static WechatWithdrawFailDialog newInstance() {
        Bundle args = new Bundle();
        WechatWithdrawFailDialog fragment = new WechatWithdrawFailDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindView(View v) {
        Bundle arguments = getArguments();
        // The button is wired through AppUtils.preventRepeatedClick; the handler notifies first
        // and dismisses second, so the listener runs while the dialog is still attached.
        AppUtils.preventRepeatedClick(this, v.findViewById(R.id.btn), view -> {
            if (mWechatWithdrawFailDialogListener != null) {
                mWechatWithdrawFailDialogListener.onClick();
            }
            dismiss();
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_withdraw_wechat_fail;
    }

    @Override
    protected int getAnimations() {
        return 0;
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
     * Outside touches are reported as not cancelling and back as cancelling; neither path calls
     * the listener, which only the button reaches.
     */
    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    public boolean getCancelBack() {
        return true;
    }

    @Override
    public float getPercent() {
        return .85f;
    }

    public interface WechatWithdrawFailDialogListener {
        void onClick();
    }
}
