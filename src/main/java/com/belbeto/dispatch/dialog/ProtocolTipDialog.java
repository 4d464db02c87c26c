/*
 * Presents the app's agreement notice with three tappable agreement links and Agree/Disagree
 * buttons. bindView builds the notice from the splash_prot_hit string and attaches a
 * ProtocolClickSpan for each agreement name. It also enables link movement so the spans receive
 * taps. Either button first reports to OnClickCallback, if one was added, and then dismisses.
 */
package com.belbeto.dispatch.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.ProtocolClickSpan;
import com.vallevan.baselib.tools.BaseDialog;

public class ProtocolTipDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Package-private fields filled in bindView; tvTitle is looked up but not changed here.
     */
    TextView btn_unagree, btn_agree, tvContent, tvTitle;
    private OnClickCallback mListener;

    public void addOnDialogClickListener(OnClickCallback listener) {
        mListener = listener;
    }

    public static ProtocolTipDialog newInstance() {
        return new ProtocolTipDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_protocol_tip;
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
        return .85f;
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
    public boolean getCancelBack() {
        return true;
    }

    @Override
    public void bindView(View v) {
        btn_unagree = v.findViewById(R.id.btn_unagree);
        btn_agree = v.findViewById(R.id.btn_agree);
        btn_agree.setOnClickListener(this);
        btn_unagree.setOnClickListener(this);
        tvContent = v.findViewById(R.id.content);
        tvTitle = v.findViewById(R.id.title);
        SpannableString spannable = new SpannableString(getResources().getString(R.string.splash_prot_hit));
        // The spans cover fixed character ranges of the resource text, so any change to
        // splash_prot_hit, including its translations, must keep these offsets in step. The ranges
        // are adjacent, each ending where the next begins.
        spannable.setSpan(new ProtocolClickSpan(getContext(), "委托软件服务协议"), 78, 89, 0);
        spannable.setSpan(new ProtocolClickSpan(getContext(), "用户协议"), 89, 96, 0);
        spannable.setSpan(new ProtocolClickSpan(getContext(), "隐私协议"), 96, 102, 0);
        // Needed for taps to reach the spans; without a movement method the TextView does not
        // dispatch span clicks.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(ContextCompat.getColor(getContext(), R.color.transparent)); //设置点击后的颜色为透明，否则会一直出现高亮
        tvContent.setText(spannable);
    }

    @Override
    public void onClick(View v) {
        // Both buttons call the callback before dismiss; other ids are ignored and leave the
        // dialog open.
        switch (v.getId()) {
            case R.id.btn_agree:
                if (null != mListener) {
                    mListener.onClickAgree();
                }
                dismiss();
                break;
            case R.id.btn_unagree:
                if (null != mListener) {
                    mListener.onClickUnAgree();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Callers must implement both methods, and the dialog dismisses after either one.
     */
    public interface OnClickCallback {
        void onClickAgree();

        void onClickUnAgree();
    }


}
