/*
 * Shows a list of tasks, each with a done or not-done icon, above a single acknowledge button. The
 * task list travels through the fragment arguments: newInstance stores it as a Serializable, and
 * bindView reads it back and inflates one row per task into the content container. Pressing the
 * button calls the optional callback first and then dismisses the dialog.
 */
package com.belbeto.dispatch.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.sign.entity.LogOffCheckBean;
import com.vallevan.baselib.tools.BaseDialog;

import java.io.Serializable;
import java.util.List;

public class CancellationTipDialog extends BaseDialog implements View.OnClickListener {


    private TextView btn_agree;
    /**
     * Optional. When it is null, the button only dismisses the dialog.
     */
    private OnClickCallback mListener;
    private LinearLayout content;
    /**
     * Read from the arguments in bindView. A null or empty list leaves the content container
     * without rows.
     */
    List<LogOffCheckBean.TasksBean> mTasks;

    public void addOnDialogClickListener(OnClickCallback listener) {
        mListener = listener;
    }

    /**
     * The cast to Serializable needs the list's runtime class to be serializable, such as
     * ArrayList. Otherwise the cast throws ClassCastException before the Bundle is filled.
     */
    public static CancellationTipDialog newInstance(List<LogOffCheckBean.TasksBean> tasksBeans) {
        CancellationTipDialog dialog = new CancellationTipDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tasksBeans", (Serializable) tasksBeans);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindView(View v) {
        mTasks = (List<LogOffCheckBean.TasksBean>) getArguments().getSerializable("tasksBeans");
        btn_agree = v.findViewById(R.id.btn_agree);
        btn_agree.setOnClickListener(this);
        content = v.findViewById(R.id.content);

        if (mTasks != null && mTasks.size() > 0) {
            for (LogOffCheckBean.TasksBean bean : mTasks) {
                // The row is inflated with no parent, so its root's layout_ attributes are not
                // applied. addView below attaches it with the container's default layout params.
                View itemView = getLayoutInflater().inflate(R.layout.item_diaolog_cancellation, null);
                ImageView ivCheckLabel = itemView.findViewById(R.id.ivCheckLabel);
                TextView tvDesc = itemView.findViewById(R.id.tvDesc);
                tvDesc.setText(bean.getDesc());
                // Only finish == 1 counts as done. A value of 0, 2 or anything else shows the
                // not-done icon.
                if (bean.getFinish() == 1) {
                    ivCheckLabel.setImageResource(R.drawable.ic_cancellation_yes);
                } else {
                    ivCheckLabel.setImageResource(R.drawable.ic_cancellation_no);
                }
                content.addView(itemView);
            }
        }


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_agree) {
            if (mListener != null)
                mListener.onClick_I_Know();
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
        return R.layout.dialog_protocol_cancellation;
    }

    @Override
    public float getPercent() {

        return 0.85f;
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

    /**
     * Only onClick calls this. Closing with the back key does not.
     */
    public interface OnClickCallback {
        void onClick_I_Know();
    }
}
