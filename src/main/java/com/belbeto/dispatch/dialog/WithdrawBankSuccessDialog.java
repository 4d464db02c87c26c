/*
 * Shows a centered success notice for a withdrawal to a bank: the amount behind a currency sign, a
 * tips line built from the bank text, and one button that calls an optional listener and
 * dismisses. Both values pass as Strings through the arguments Bundle.
 */
package com.belbeto.dispatch.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.tools.AppUtils;
import com.vallevan.baselib.tools.BaseDialog;

public class WithdrawBankSuccessDialog extends BaseDialog {

    private TextView tvNum;
    /**
     * The type is this class's own nested interface, which is a different type from the same-named
     * one in WechatWithdrawSuccessDialog, so a listener written for one cannot be passed to the
     * other.
     */
    private WechatWithdrawSuccessDialogListener mWechatWithdrawSuccessDialogListener;
    private TextView tvTips;

    public void setWechatWithdrawSuccessDialogListener(WechatWithdrawSuccessDialogListener wechatWithdrawSuccessDialogListener) {
        mWechatWithdrawSuccessDialogListener = wechatWithdrawSuccessDialogListener;
    }

    public static WithdrawBankSuccessDialog newInstance(String withdrawNum, String bank) {
        Bundle args = new Bundle();
        WithdrawBankSuccessDialog fragment = new WithdrawBankSuccessDialog();
        args.putString("withdrawNum", withdrawNum);
        args.putString("bank", bank);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindView(View v) {
        Bundle arguments = getArguments();
        String withdrawNum = arguments.getString("withdrawNum");
        String bank = arguments.getString("bank");
        tvNum = v.findViewById(R.id.tvNum);
        tvTips = v.findViewById(R.id.tvTips);
        // The tips line is always set, with the bank text appended after the fixed prefix, unlike
        // the amount below, which is guarded.
        tvTips.setText("提现至" + bank);
        // An empty amount keeps the layout's text; otherwise "300" becomes ￥300, with only the ￥
        // span sized to 17sp by setFontSize(17, true).
        if (!TextUtils.isEmpty(withdrawNum)) {
            SpanUtils.with(tvNum)
                    .append("￥").setFontSize(17, true)
                    .append(withdrawNum)
                    .create();
        }
        // Notify, then dismiss; a null listener just skips the callback.
        AppUtils.preventRepeatedClick(this, v.findViewById(R.id.btn), view -> {
            if (mWechatWithdrawSuccessDialogListener != null) {
                mWechatWithdrawSuccessDialogListener.onClick();
            }
            dismiss();
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_withdraw_bank_success;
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

    public interface WechatWithdrawSuccessDialogListener {
        void onClick();
    }
}
