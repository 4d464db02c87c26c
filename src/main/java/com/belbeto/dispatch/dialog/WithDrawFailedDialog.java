/*
 * Shows a centered dialog with a message, a time line and two buttons, and reports which button
 * was pressed through OnCheckDialogCallback before dismissing. The message and time are stored as
 * arguments in newInstance and copied into their TextViews in bindView. Back is reported as
 * cancelling and outside touches are not, and closing with back calls neither callback.
 */
package com.belbeto.dispatch.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.BaseDialog;

public class WithDrawFailedDialog extends BaseDialog implements View.OnClickListener {

    private OnCheckDialogCallback mListener;

    /**
     * Bundle keys shared by newInstance and bindView; renaming one side alone would leave that
     * text blank.
     */
    private static final String EXTRA_CONTENT = "extra_content";
    private static final String EXTRA_TIME = "extra_time";
    TextView btnLeft;
    TextView btnRight;
    TextView tvContent;
    TextView tvContentTime;

    public static WithDrawFailedDialog newInstance(String content, String time) {

        Bundle args = new Bundle();
        args.putString(EXTRA_TIME, time);
        args.putString(EXTRA_CONTENT, content);
        WithDrawFailedDialog fragment = new WithDrawFailedDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A missing argument makes getString return null, which TextView shows as empty text.
     */
    @Override
    public void bindView(View v) {
        btnLeft = v.findViewById(R.id.btn_left);
        btnRight = v.findViewById(R.id.btn_right);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        tvContent = v.findViewById(R.id.content);
        tvContentTime = v.findViewById(R.id.contentTime);
        Bundle arguments = getArguments();
        String content = arguments.getString(EXTRA_CONTENT);
        String time = arguments.getString(EXTRA_TIME);
        tvContent.setText(content);
        tvContentTime.setText(time);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_withdraw_failed;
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

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    public boolean getCancelBack() {
        return true;
    }

    @Override
    public float getPercent() {
        return .75f;
    }

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    public WithDrawFailedDialog addOnDialogClickListener(OnCheckDialogCallback listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Each button calls its callback when one is set and then dismisses; any other id is
        // ignored.
        int viewId = v.getId();
        if (viewId == R.id.btn_left) {
            if (mListener != null) {
                mListener.onClickLeftBtn();
            }
            dismiss();
        } else if (viewId == R.id.btn_right) {
            if (mListener != null) {
                mListener.onClickRightBtn();
            }
            dismiss();
        }
    }


    public interface OnCheckDialogCallback {
        void onClickLeftBtn();

        void onClickRightBtn();
    }
}
