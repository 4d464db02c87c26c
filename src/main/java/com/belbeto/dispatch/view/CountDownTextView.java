/*
 * Button that asks for a verification code. A tap is ignored while the countdown runs and is
 * refused with a toast while the linked phone field is incomplete; otherwise it calls the
 * listener. The caller then starts countdownTime, which disables the button, shows the seconds
 * left once a second and, when time runs out, enables it again if the phone number is still
 * complete.
 */
package com.belbeto.dispatch.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.vallevan.baselib.tools.CustomToast;

/**
 * "Get code" button. A tap with a complete phone number calls {@link ClickListener#click()};
 * {@link #countdownTime()} then locks it for 60 seconds, showing the seconds left.
 */
public class CountDownTextView extends AppCompatTextView implements View.OnClickListener {
    /**
     * 60,000 ms, ticking once a second.
     */
    private static final long COUNT_DOWN_MS = 60 * 1000;
    /**
     * True while the countdown runs; PhoneEditText keeps the button disabled meanwhile.
     */
    public boolean countDownIng;
    private ClickListener listener;
    private PhoneEditText edtPhone;
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addClickListener(ClickListener listener, PhoneEditText edtPhone) {
        this.listener = listener;
        this.edtPhone = edtPhone;
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps during the countdown do nothing, even though the button is also disabled.
        if (countDownIng) return;
        if (edtPhone != null && !edtPhone.isPhoneNo) {
            CustomToast.show(getContext(), "请输入正确的手机号", 2);
            return;
        }
        // The countdown is not started here; the caller starts it, for example once the code has
        // been requested.
        if (listener != null) listener.click();
    }

    public void countdownTime() {
        // Cancels any earlier timer so that two timers never write to the text at the same time.
        destroy();
        countDownIng = true;
        setEnabled(false);
        timer = new CountDownTimer(COUNT_DOWN_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the label never shows 0s; with 59,001 ms left it shows
                // (59001+999)/1000 = 60s.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                countDownIng = false;
                timer = null;
                setText("重新获取");
                // The button becomes usable again only if the phone number is still complete.
                setEnabled(edtPhone == null || edtPhone.isPhoneNo);
            }
        }.start();
    }

    /**
     * Stops a running countdown; call it when the screen goes away.
     */
    public void destroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface ClickListener {
        void click();
    }
}
