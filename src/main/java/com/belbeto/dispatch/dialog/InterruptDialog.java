/*
 * Centered two-button dialog whose message style is chosen by an integer type. newInstance stores
 * type, content and title in the arguments, onCreate copies them into fields, and bindView sets
 * the title and one of several text styles on the content. The right button calls the optional
 * IDialogClickListener, and both buttons dismiss.
 */
package com.belbeto.dispatch.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.BaseDialog;

public class InterruptDialog extends BaseDialog implements View.OnClickListener {
    /**
     * type 决定内容文字的样式
     */

    private int type;
    private String content;

    private String title;

    public static InterruptDialog newInstance(int type, String content, String title) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("content", content);
        args.putString("title", title);
        InterruptDialog fragment = new InterruptDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is read without a check, so instances should come from newInstance, which
        // always sets the bundle.
        Bundle bundle = getArguments();
        // getInt gives 0 when the key is missing, and 0 matches no case in bindView.
        type = bundle.getInt("type");
        content = bundle.getString("content");
        title = bundle.getString("title");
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
        return R.layout.dialog_interrupt;
    }

    @Override
    public float getPercent() {
        return 0.75f;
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
        View btnLeft = view.findViewById(R.id.btn_left);
        view.findViewById(R.id.btn_right).setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        TextView tvContent = view.findViewById(R.id.content);
        TextView tvTitle = view.findViewById(R.id.title);
        tvTitle.setText(title);
        // The one-argument setTextSize uses sp units. Types outside 1 to 7 match no case, so the
        // content view keeps its layout text; for example, type 0 never shows content.
        switch (type) {
            //17号加粗 主题色
            case 1:
                tvContent.setTextSize(17);
                tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.main));
                tvContent.setText(content);
                break;
            //14号加粗 主题色
            case 2:
                tvContent.setTextSize(14);
                tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.main));
                tvContent.setText(content);
                break;
            //28号加粗 黑色
            case 3:
                tvContent.setTextSize(28);
                tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvContent.setText(content);
                break;

            //14号 黑色 不加粗
            case 4:
            // Types 4, 5 and 6 share the plain 14sp black style; unlike types 1 to 3 they do not
            // set a typeface.
            case 5:
            case 6:
                tvContent.setTextSize(14);
                tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tvContent.setText(content);
                break;
            //整段14号黑色，从全角冒号起改为主题色
            case 7:
                tvContent.setTextSize(14);
                tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                // Looks for the full-width colon. For "AB：CD", index is 2 and the span covers
                // characters 2 to 5, so the colon and all text after it take the theme color.
                // Without a colon, indexOf returns -1 and the whole text stays black.
                int index = content.indexOf("：");
                SpannableStringBuilder style = new SpannableStringBuilder();
                style.append(content);
                if (index >= 0) {
                    // SPAN_EXCLUSIVE_INCLUSIVE would stretch the span over text appended at its
                    // end; the builder is not edited after this.
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main)), index, content.length(),  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                tvContent.setText(style);
                break;
        }
    }

    public interface IDialogClickListener {
        void onSureClick();
    }

    /**
     * Null until addOnDialogClickListener is called; until then the right button only dismisses.
     */
    private IDialogClickListener mListener;

    public void addOnDialogClickListener(IDialogClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_right) {
            if (mListener != null) {
                mListener.onSureClick();
            }
            dismiss();
        } else if (id == R.id.btn_left) {
            dismiss();
        }
    }
}
