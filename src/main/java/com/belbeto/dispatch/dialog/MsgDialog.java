/*
 * Shows a centered message with a title, a body and an optional time line, and reports the OK tap
 * through IDialogClickListener. newInstance packs the three strings into the arguments, onCreate
 * copies them into fields, and bindView, which runs later, picks one of two modes. With a
 * non-empty time, the time row is shown and the body is plain text. With a null or empty time, the
 * time row is hidden, the body is parsed as HTML, and the OK button is held by a five-second
 * countdown.
 */
package com.belbeto.dispatch.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.BaseDialog;

public class MsgDialog extends BaseDialog implements View.OnClickListener {
    private IDialogClickListener mListener;
    private String content,title,time;
    private CountDownTimer cdt;
    private TextView btn_ok;
    public static MsgDialog newInstance(String title,String content,String time) {
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("content", content);
        bundle.putString("time", time);
        MsgDialog dialog = new MsgDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        content = bundle.getString("content");
        title = bundle.getString("title");
        time = bundle.getString("time");
    }
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_msg;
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
        return true;
    }

    @Override
    public float getPercent() {
        return 0.75f;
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
        return false;
    }

    @Override
    public void bindView(View v) {
        // Kept as a field because the countdown callbacks change its text and enabled state after
        // bindView has returned.
        btn_ok = (TextView) v.findViewById(R.id.ok);
        btn_ok.setOnClickListener(this);
        TextView tv_content = (TextView) v.findViewById(R.id.content);
        TextView tv_time = v.findViewById(R.id.time);
        TextView tv_title = v.findViewById(R.id.title);
        tv_title.setText(title);
        if(!TextUtils.isEmpty(time)) {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(time);
            tv_content.setText(content);
        }else {
            tv_time.setVisibility(View.GONE);
            countdownTime();
            // Only this branch interprets markup, so the same content string renders differently
            // depending on whether a time was passed.
            tv_content.setText(Html.fromHtml(content));
        }
    }

    public interface IDialogClickListener {
        void onSureClick();
    }

    public void addOnDialogClickListener(IDialogClickListener listener) {
        mListener = listener;
    }

    /**
     * 倒计时逻辑
     */
    private void countdownTime() {
        // Counts 5000 ms in 1000 ms steps. Each tick disables the button and shows the whole
        // seconds left, so 3500 ms gives "3s" by integer division. onFinish re-enables the button
        // with the plain label.
        cdt = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_ok.setEnabled(false);
                btn_ok.setText("已知晓" + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btn_ok.setEnabled(true);
                btn_ok.setText("已知晓");
            }
        }.start();
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ok) {
            // The listener is optional; the dialog dismisses whether or not one was added.
            if(mListener!=null){
                mListener.onSureClick();
            }
            dismiss();
        }
    }

}
