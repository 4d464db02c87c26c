/*
 * Shows a centred, content-sized confirmation dialog that displays a percentage ratio and offers
 * confirm and cancel buttons. The ratio travels through the fragment arguments: newInstance stores
 * it, onCreate reads it back, and bindView writes it as text with a trailing percent sign. Confirm
 * notifies the optional listener and then dismisses; cancel only dismisses.
 */
package com.belbeto.dispatch.invite;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.BaseDialog;
import com.vallevan.baselib.tools.DpSpUtils;

public class InviteJoinLeaderDialog extends BaseDialog implements View.OnClickListener {
    private IDialogClickListener mListener;
    private String ratio;

    /**
     * Use this factory rather than the constructor, because onCreate reads the arguments Bundle
     * and would otherwise get null and throw.
     */
    public static InviteJoinLeaderDialog newInstance(String ratio) {
        Bundle args = new Bundle();
        args.putString("ratio", ratio);
        InviteJoinLeaderDialog fragment = new InviteJoinLeaderDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ratio = getArguments().getString("ratio");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_invite_join_leader;

    }

    @Override
    public float getPercent() {
        return 0.82f;
    }

    @Override
    public void bindView(View mView) {
        TextView tv_title1 = mView.findViewById(R.id.title1);
        View btn_bg = mView.findViewById(R.id.btn_bg);
        btn_bg.setOnClickListener(this);
        View btn_cancel = mView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        // Both buttons use the same green and a 20dp corner radius. Cancel gets a 2-wide outline,
        // while confirm is filled.
        ShapeUtil.setStroke(btn_cancel, "#02B36B", 2, DpSpUtils.dip2px(mContext, 20.0F));
        ShapeUtil.setSolid(btn_bg, "#02B36B", DpSpUtils.dip2px(mContext, 20.0F));
        tv_title1.setText(ratio + "%");
    }

    public void addOnDialogClickListener(IDialogClickListener dialogClickListener) {
        mListener = dialogClickListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_bg) {
            // The listener is optional, and the dialog still closes when none was registered. The
            // callback runs before dismiss, so it sees the dialog still attached.
            if (mListener != null) {
               mListener.onBtn();
            }
            dismiss();
        } else if (v.getId() == R.id.btn_cancel) {
            dismiss();
        }

    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }

    @Override
    public boolean getCancelBack() {
        return false;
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

    public interface IDialogClickListener {
        void onBtn();
    }
}
