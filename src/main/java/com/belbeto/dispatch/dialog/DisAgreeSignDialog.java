/*
 * Bottom sheet with three actions: contact the store, confirm the refusal, or cancel. The
 * BaseDialog overrides place it at full width at the bottom with the DialogAnimations style.
 * bindView routes all three views to onClick. The contact and confirm branches call the matching
 * OnDialogClickListener method when a listener is set, and every branch dismisses.
 */
package com.belbeto.dispatch.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.BaseDialog;

/**
 * 不同意商家签约弹框
 */

public class DisAgreeSignDialog extends BaseDialog implements View.OnClickListener {
    private OnDialogClickListener listener;

    public static DisAgreeSignDialog newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("title", text);
        DisAgreeSignDialog fragment = new DisAgreeSignDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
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
        return R.layout.dialog_disagree_sign;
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
        view.findViewById(R.id.tvContactBusiness).setOnClickListener(this);
        view.findViewById(R.id.tvSure).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Matches the three ids registered in bindView; a click from any other view does nothing.
        if (id == R.id.cancel) {
            dismiss();
        } else if (id == R.id.tvContactBusiness) {
            // The listener is called before dismiss, and a null listener turns this into a plain
            // close.
            if (listener != null) listener.contactStore();
            dismiss();
        } else if (id == R.id.tvSure) {
            if (listener != null) listener.sureDisAgree();
            dismiss();
        }
    }

    /**
     * Holds one listener only; a later call replaces the earlier one.
     */
    public void addOnListener(OnDialogClickListener lis) {
        this.listener = lis;
    }

    public interface OnDialogClickListener {
        //联系商家
        void contactStore();

        //确定不同意
        void sureDisAgree();
    }

}
