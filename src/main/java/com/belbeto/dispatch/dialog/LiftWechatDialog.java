/*
 * Shows a centered confirmation about unbinding a WeChat account and reports the user's choice to
 * a listener supplied by the caller. newInstance stores the account name in the arguments Bundle,
 * and bindView reads it back to build the message. When the name is null or empty, the layout's
 * own text stays in place. Both buttons first dismiss the dialog, then pass false (left) or true
 * (right) to LiftWechatDialogListener.onClickAction, and skip that call when no listener was set.
 */
package com.belbeto.dispatch.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.tools.AppUtils;
import com.vallevan.baselib.tools.BaseDialog;

public class LiftWechatDialog extends BaseDialog {
    private TextView content;
    /**
     * Held in a plain field rather than in the arguments, so it must be set on each instance
     * before the user can tap a button.
     */
    private LiftWechatDialogListener mLiftWechatDialogListener;

    public void setLiftWechatDialogListener(LiftWechatDialogListener liftWechatDialogListener) {
        mLiftWechatDialogListener = liftWechatDialogListener;
    }

    public static LiftWechatDialog newInstance(String wechatName) {
        LiftWechatDialog dialog = new LiftWechatDialog();
        Bundle bundle = new Bundle();
        bundle.putString("wechatName", wechatName);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_lift_wechat;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getAnimations() {
        return 0;
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    public float getPercent() {
        return 0.85f;
    }

    @Override
    protected int getWidth() {
        return  ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return  ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean getCancelBack() {
        return true;
    }

    @Override
    public void bindView(View v) {
        String wechatName = getArguments().getString("wechatName");
        content = (TextView) v.findViewById(R.id.content);
        if (!TextUtils.isEmpty(wechatName)) {
            // For a name "abc" the text becomes the fixed prefix, a line break, then " [abc]" and
            // the trailing word.
            content.setText("解除绑定后不可使用 \n" + " [" + wechatName + "]" + "提现");
        }
        // The left button reports false after dismissing; both buttons are registered through
        // AppUtils.preventRepeatedClick rather than a direct setOnClickListener.
        AppUtils.preventRepeatedClick(this, v.findViewById(R.id.btn_left), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mLiftWechatDialogListener != null) {
                    mLiftWechatDialogListener.onClickAction(false);
                }
            }
        });
        AppUtils.preventRepeatedClick(this, v.findViewById(R.id.btn_right), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mLiftWechatDialogListener != null) {
                    mLiftWechatDialogListener.onClickAction(true);
                }
            }
        });
    }

    public interface LiftWechatDialogListener {
        void onClickAction(boolean isConfirm);
    }

}
