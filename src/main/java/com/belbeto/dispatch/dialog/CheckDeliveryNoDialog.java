/*
 * Shows a two-button confirm dialog with an optional title and an HTML-formatted message. The
 * shorter newInstance overloads fill in the default title and button labels and delegate to the
 * four-argument one, which puts every text in the arguments Bundle. bindView reads the texts back
 * onto the views and styles the message black, bold and at size 28. It shares the
 * dialog_common_check layout with CommonCheckDialog. Each button calls its registered listeners
 * and then dismisses.
 */
package com.belbeto.dispatch.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.BaseDialog;

public class CheckDeliveryNoDialog extends BaseDialog implements View.OnClickListener {

    /**
     * These are the argument keys. PRIMARY holds the right button text and ASSIST holds the left.
     */
    private static final String EXTRA_TITLE   = "extra_title";
    private static final String EXTRA_CONTENT = "extra_content";
    private static final String EXTRA_PRIMARY = "extra_primary";
    private static final String EXTRA_ASSIST = "extra_assist";
    TextView                 btnLeft;
    TextView btnRight;
    TextView                       tvContent;
    TextView                       tvTitle;
    private OnCheckDialogCallback mListener;
    private OnClickRightCallback mOnClickSureListener;

    /**
     * Uses the default title and the default left and right labels.
     */
    public static CheckDeliveryNoDialog newInstance(String content) {
        return newInstance(content, "提示", "取消", "确认");
    }

    public static CheckDeliveryNoDialog newInstance(String content, String title) {
        return newInstance(content, title, "取消", "确认");
    }

    /**
     * The left text is the third parameter and is stored under ASSIST. The right text is the
     * fourth and is stored under PRIMARY, so swapping the arguments swaps the buttons.
     */
    public static CheckDeliveryNoDialog newInstance(String content, String title, String leftBtnText, String rightBtnText) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_CONTENT, content);
        bundle.putString(EXTRA_PRIMARY, rightBtnText);
        bundle.putString(EXTRA_ASSIST, leftBtnText);
        CheckDeliveryNoDialog dialog = new CheckDeliveryNoDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindView(View v) {
        btnLeft = (TextView) v.findViewById(R.id.btn_left);
        btnRight = (TextView) v.findViewById(R.id.btn_right);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        tvContent = (TextView) v.findViewById(R.id.content);
        tvTitle = (TextView) v.findViewById(R.id.title);

        Bundle arguments = getArguments();
        btnRight.setText(arguments.getString(EXTRA_PRIMARY));
        btnLeft.setText(arguments.getString(EXTRA_ASSIST));
        // A null or empty title sets the title view to GONE, so it takes no space and the message
        // moves up.
        if (TextUtils.isEmpty(arguments.getString(EXTRA_TITLE))) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(arguments.getString(EXTRA_TITLE));
        }

        tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // The content is parsed as HTML, so tags such as b or br are rendered rather than shown as
        // text.
        tvContent.setText(Html.fromHtml(arguments.getString(EXTRA_CONTENT)));
        // The int is widened to setTextSize(float), which reads the value in scaled pixels, so
        // this is 28sp.
        tvContent.setTextSize(28);
        tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    public void addOnDialogClickListener(OnCheckDialogCallback listener) {
        mListener = listener;
    }

    /**
     * This is separate from addOnDialogClickListener. Both can be set, and the right button then
     * calls both.
     */
    public void addOnClickSureListener(OnClickRightCallback listener) {
        mOnClickSureListener = listener;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_left) {
            if (mListener != null)
                mListener.onClickLeftBtn();
            dismiss();

        } else if (i == R.id.btn_right) {
            // On the right button, the two-button callback runs first, then the sure callback,
            // then dismiss.
            if (mListener != null)
                mListener.onClickRightBtn();
            if(null!=mOnClickSureListener)
                mOnClickSureListener.onClickSure();
            dismiss();

        }
    }

    @Override
    protected int getAnimations() {
        return 0;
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
    public int getLayoutRes() {
        return R.layout.dialog_common_check;
    }

    @Override
    public float getPercent() {

        return 0.75f;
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

    public interface OnCheckDialogCallback {
        void onClickLeftBtn();

        void onClickRightBtn();
    }

    /**
     * Only the right button triggers this. The left button and the back key do not.
     */
    public interface OnClickRightCallback{
        void onClickSure();
    }
}
