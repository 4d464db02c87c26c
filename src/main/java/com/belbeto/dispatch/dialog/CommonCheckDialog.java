/*
 * Generic two-button confirm dialog with an optional title, an HTML message and an optional close
 * icon. The short newInstance overloads delegate with the default title and labels. The
 * five-argument one builds its own Bundle with the same keys plus a close-icon flag. bindView
 * reads the Bundle back onto the views. Each button calls its listeners before dismissing, while
 * the close icon only dismisses.
 */
package com.belbeto.dispatch.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.BaseDialog;

public class CommonCheckDialog extends BaseDialog implements View.OnClickListener {


    private static final String EXTRA_TITLE   = "extra_title";
    private static final String EXTRA_CONTENT = "extra_content";
    private static final String EXTRA_PRIMARY = "extra_primary";
    private static final String EXTRA_ASSIST = "extra_assist";
    private static final String EXTRA_IS_CONTENT_HTML = "extra_is_html_content";
    TextView                 btnLeft;
    TextView                 btnRight;
    TextView                       tvContent;
    TextView                       tvTitle;
    /**
     * Visible only when the five-argument factory was given true.
     */
    ImageView ivClose;
    private OnCheckDialogCallback mListener;
    private OnClickRightCallback mOnClickSureListener;

    public static CommonCheckDialog newInstance(String content) {
        return newInstance(content, "提示", "取消", "确认");
    }

    public static CommonCheckDialog newInstance(String content, String title) {
        return newInstance(content, title, "取消", "确认");
    }

    /**
     * This does not write the close flag, so the close icon stays hidden.
     */
    public static CommonCheckDialog newInstance(String content, String title, String leftBtnText, String rightBtnText) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_CONTENT, content);
        bundle.putString(EXTRA_PRIMARY, rightBtnText);
        bundle.putString(EXTRA_ASSIST, leftBtnText);
        CommonCheckDialog dialog = new CommonCheckDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Uses the same keys as the four-argument factory plus isShowClose. Passing false gives the
     * same dialog as the shorter overload.
     */
    public static CommonCheckDialog newInstance(String content,String title, String leftBtnText, String rightBtnText,boolean isShowClose) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_CONTENT, content);
        bundle.putString(EXTRA_PRIMARY, rightBtnText);
        bundle.putString(EXTRA_ASSIST, leftBtnText);
        bundle.putBoolean("isShowClose",isShowClose);
        CommonCheckDialog dialog = new CommonCheckDialog();
        dialog.setArguments(bundle);
        return dialog;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindView(View v) {
        ivClose = v.findViewById(R.id.ivClose);
        // Close dismisses without calling either listener, so the caller gets neither a left nor a
        // right event.
        ivClose.setOnClickListener(view -> dismiss());
        btnLeft = (TextView) v.findViewById(R.id.btn_left);
        btnRight = (TextView) v.findViewById(R.id.btn_right);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        tvContent = (TextView) v.findViewById(R.id.content);
        tvTitle = (TextView) v.findViewById(R.id.title);

        Bundle arguments = getArguments();
        btnRight.setText(arguments.getString(EXTRA_PRIMARY));
        btnLeft.setText(arguments.getString(EXTRA_ASSIST));
        // A null or empty title hides the title view.
        if (TextUtils.isEmpty(arguments.getString(EXTRA_TITLE))) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(arguments.getString(EXTRA_TITLE));
        }

        // The message is parsed as HTML. Its colour, size and style come from the layout, unlike
        // CheckDeliveryNoDialog, which sets them here.
        tvContent.setText(Html.fromHtml(arguments.getString(EXTRA_CONTENT)));
        // The default of false covers the factories that never write the isShowClose key.
        ivClose.setVisibility(arguments.getBoolean("isShowClose",false)?View.VISIBLE:View.GONE);
    }

    public void addOnDialogClickListener(OnCheckDialogCallback listener) {
        mListener = listener;
    }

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

    public boolean getCancelBack() {
        return true;
    }

    public boolean getCancelOutside() {
        return false;
    }

    public int getLayoutRes() {
        return R.layout.dialog_common_check;
    }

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
     * Only the right button triggers this. The left button, the close icon and the back key do
     * not.
     */
    public interface OnClickRightCallback{
        void onClickSure();
    }

}
