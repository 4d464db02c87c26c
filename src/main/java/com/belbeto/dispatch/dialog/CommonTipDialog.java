/*
 * Centered one-button message dialog whose text comes from its arguments bundle. The newInstance
 * overloads fill in a default title and button label, then store content, title and button text
 * under "content", "title" and "btn"; bindView reads those keys back into the views. The button
 * calls the optional callback and then dismisses.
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

public class CommonTipDialog extends BaseDialog implements View.OnClickListener {
    TextView btnSure;
    private OnCheckDialogCallback mListener;
    TextView tvContent;
    TextView tvTitle;

    /**
     * @param content 信息内容
     */
    public static CommonTipDialog newInstance(String content) {
        // Uses fixed default strings for the title and the button label.
        return newInstance(content, "提示", "确认");
    }

    public static CommonTipDialog newInstance(String content, String title) {
        return newInstance(content, title, "确认");
    }

    /**
     * s is the button label; these three keys must match the ones bindView reads.
     */
    public static CommonTipDialog newInstance(String content, String title, String s) {
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putString("title", title);
        args.putString("btn", s);
        CommonTipDialog fragment = new CommonTipDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getAnimations() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_common_tip;
    }

    @Override
    public float getPercent() {
        return 0.75f;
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
    public void bindView(View view) {
        btnSure = view.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(this);
        tvContent = view.findViewById(R.id.content);
        tvTitle = view.findViewById(R.id.title);
        // Every newInstance overload sets a bundle, so getArguments is non-null for dialogs built
        // through them.
        Bundle arguments = getArguments();
        btnSure.setText(arguments.getString("btn"));
        // A null or empty title hides the title view, so passing "" as title gives a dialog with
        // only the message.
        if (TextUtils.isEmpty(arguments.getString("title"))) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(arguments.getString("title"));
        }
        tvContent.setText(arguments.getString("content"));
    }

    /**
     * btnSure is set in bindView, so before that this call changes nothing.
     */
    public void setBtnColor(int color) {
        if (btnSure != null) {
            btnSure.setTextColor(color);
        }
    }

    /**
     * tvContent is assigned in bindView, so call this only after the view is bound.
     */
    public void setContentLeftGravity() {
        tvContent.setGravity(Gravity.LEFT);
    }

    public interface OnCheckDialogCallback {
        void onClickRightBtn();
    }

    public void addOnDialogClickListener(OnCheckDialogCallback listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The callback runs before dismiss, and only btn_sure is handled here.
        if (id == R.id.btn_sure) {
            if (mListener != null) {
                mListener.onClickRightBtn();
            }
            dismiss();
        }
    }
}
