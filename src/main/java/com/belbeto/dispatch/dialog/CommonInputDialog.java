/*
 * Centered dialog with one text field and two buttons that hands the typed text to a callback set
 * by the caller. newInstance builds it with an empty arguments bundle, and the BaseDialog
 * overrides supply its layout, gravity and size. bindView makes this class the click handler for
 * both buttons. onClick keeps the dialog open on empty input; otherwise it forwards the text and
 * dismisses.
 */
package com.belbeto.dispatch.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.BaseDialog;

public class CommonInputDialog extends BaseDialog implements View.OnClickListener {
    TextView btnSure, btnCancel;
    EditText edtInput;
    /**
     * Holds one callback only; a later addOnDialogClickListener call replaces the earlier one, and
     * while it is null the confirm button only dismisses.
     */
    private OnCheckDialogCallback mListener;

    public static CommonInputDialog newInstance() {
        Bundle args = new Bundle();
        CommonInputDialog fragment = new CommonInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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
        return R.layout.dialog_common_input;
    }

    @Override
    public float getPercent() {
        return 0.85f;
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
        // btn_right is the confirm button and btn_left is cancel; onClick branches on these same
        // ids, so the layout ids and onClick must stay in step.
        btnSure=view.findViewById(R.id.btn_right);
        btnCancel=view.findViewById(R.id.btn_left);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        edtInput=view.findViewById(R.id.edt_content);
    }

    public void addOnDialogClickListener(OnCheckDialogCallback listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_right) {
            String content = edtInput.getText().toString();
            // TextUtils.isEmpty rejects only null or zero-length text, so input of just spaces is
            // still accepted; on empty input the return keeps the dialog open after the toast.
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(mContext, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mListener != null) {
                mListener.onClickRightBtn(content);
            }
            dismiss();
        } else if (id == R.id.btn_left) {
            dismiss();
        }
    }

    public interface OnCheckDialogCallback {
        void onClickRightBtn(String s);
    }
}
