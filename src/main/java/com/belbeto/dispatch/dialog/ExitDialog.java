/*
 * Bottom sheet with a confirm row and a cancel row; the constructor passes in the confirm label
 * and whether it can be used. bindView replaces the layout's label only when content is non-empty,
 * then colors and enables the row from isEnable. Tapping the confirm row calls the listener's exit
 * and dismisses, and cancel only dismisses.
 */
package com.belbeto.dispatch.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.BaseDialog;

/**
 * 退出系统dialog
 */
public class ExitDialog extends BaseDialog implements View.OnClickListener {
    private TextView tvSureContent;


    private String content;
    private boolean isEnable;

    /**
     * Leaves content null and isEnable false, so the confirm row keeps its layout text and is
     * disabled.
     */
    public ExitDialog() {
    }

    /**
     * The values live only in these fields, and bindView reads them when it wires the views.
     */
    public ExitDialog(String content, boolean isEnable) {
        this.content = content;
        this.isEnable = isEnable;
    }

    public static ExitDialog newInstance(String contnet, boolean isEnable) {
        return new ExitDialog(contnet, isEnable);
    }

    /**
     * Defaults isEnable to true, so the confirm row is orange and clickable.
     */
    public static ExitDialog newInstance(String contnet) {
        return new ExitDialog(contnet, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getAnimations() {
        return R.style.DialogAnimations;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_exit;
    }

    @Override
    public boolean getCancelBack() {
        return false;
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }

    @Override
    public void bindView(View view) {
        tvSureContent = view.findViewById(R.id.exit);
        tvSureContent.setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        if (!TextUtils.isEmpty(content))
            tvSureContent.setText(content);
        // A disabled view delivers no clicks, so the exit branch in onClick can run only when
        // isEnable is true.
        if (isEnable) {
            tvSureContent.setTextColor(getContext().getResources().getColor(R.color.orange));
            tvSureContent.setEnabled(true);
        } else {
            tvSureContent.setTextColor(getContext().getResources().getColor(R.color.gray9));
            tvSureContent.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.exit:
                // Requires addOnListener to have been called before an enabled confirm row is
                // tapped.
                listener.exit();
                dismiss();
                break;
        }
    }

    /**
     * 点击回调
     */
    public interface OnDialogClickListener {
        void exit();
    }

    //回调监听
    private OnDialogClickListener listener;

    public void addOnListener(OnDialogClickListener lis) {
        listener = lis;
    }

}
