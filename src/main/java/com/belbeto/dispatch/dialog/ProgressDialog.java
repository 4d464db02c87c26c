/*
 * Shows a centered box with a message and a ProgressBar that the caller updates while work runs.
 * The initial message travels through the arguments, is read in onCreate and is set in bindView.
 * setContent later replaces both the message and the bar's value.
 */
package com.belbeto.dispatch.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.BaseDialog;

public class ProgressDialog extends BaseDialog {
    private TextView tv;
    private String content;
    /**
     * Assigned in bindView, so setContent must not be called before the dialog's view has been
     * bound.
     */
    private ProgressBar progressBar;

    public static ProgressDialog newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        ProgressDialog dialog = new ProgressDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = getArguments().getString("content");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_progress;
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
    protected int getWidth() {
        return  ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return  ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean getCancelBack() {
        return true;
    }

    @Override
    public void bindView(View v) {
        tv = (TextView) v.findViewById(R.id.tv);
        progressBar = v.findViewById(R.id.progressBar);
        tv.setText(content);
    }

    public void setContent(String content,int percent) {
        tv.setText(content);
        // The percent goes straight to setProgress, so it is measured against the bar's own
        // maximum, which is 100 unless the layout sets another.
        progressBar.setProgress(percent);
    }
}
