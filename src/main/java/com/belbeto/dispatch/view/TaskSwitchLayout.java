/*
 * A two-position switch that slides its background image across its width to show which of two
 * labels is active, and reports the chosen label to a listener. setState stores a status code in a
 * static field that other classes read, for example TaskMergeTextView before grabbing an order. It
 * picks one of two offline texts depending on whether the code is 3, then animates to the
 * requested side. A tap runs the opposite slide and, 500 ms later, sends the label that matches
 * isOpen, which the 300 ms animation has flipped by then.
 */
package com.belbeto.dispatch.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.DpSpUtils;

public class TaskSwitchLayout extends RelativeLayout implements View.OnClickListener {
    private final ImageView ivLeftBg;
    private final TextView tvOffLine;
    private final TextView tvOnLine;
    private final int color_main;
    private final int color_gray9;
    public boolean isOpen;

    private final int padding;
    private Context context;
    private ISwitchStatusListener listener;
    //接单
    private String onLineTv = "接单";
    private String offLineTv = "休息";
    private boolean isRunning;
    /**
     * Static, so all instances and other classes share whatever value setState passed last.
     */
    public static int state;
    public TaskSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.task_switch_layout, this);
        setOnClickListener(this);
        ivLeftBg = (ImageView) findViewById(R.id.img1);
        tvOffLine = (TextView) findViewById(R.id.tv1);
        tvOnLine = (TextView) findViewById(R.id.tv2);
        this.padding = DpSpUtils.dip2px(context, 2);
        this.color_main = context.getResources().getColor(R.color.main);
        this.color_gray9 = context.getResources().getColor(R.color.gray9);

    }

    public void addSwitchStatusListener(ISwitchStatusListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        // While the offline label is the one set for state 3, taps go only to intercept and never
        // move the switch.
        if (TextUtils.equals(this.offLineTv, "离职")) {
            this.listener.intercept(this.offLineTv);
            return;
        }
        if (isRunning) {
            return;
        }
        // isRunning drops taps for one second, longer than the 300 ms slide and the 500 ms
        // callback, so both finish before another tap counts.
        isRunning = true;
        postDelayed(()->isRunning = false,1000);
        // With open true the image slides from the far end back to 0, and with open false from 0
        // out to the far end.
        startLeftAnim(isOpen);
        if (listener != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onSwitch(isOpen ? onLineTv : offLineTv);
                }
            }, 500);
        }
    }

    /**
     * 设置开启还是关闭
     *
     * @param isOpen
     */
    public void setState(boolean isOpen, int state) {
        this.state = state;
        if (state == 3) {
            offLineTv = "离职";
        } else {
            offLineTv = "休息";
        }

        // Stored inverted because onAnimationEnd flips it again: setState(true, 1) sets isOpen to
        // false and slides from 0 to the far end, then ends with isOpen true and the online label
        // highlighted.
        this.isOpen = !isOpen;
        startLeftAnim(!isOpen);
    }

    private void startLeftAnim(boolean open) {

        ObjectAnimator animator = null;

        int start = 0;
        int end = 0;
        if (open) {
            // Travel is the layout width minus the image width and 2dp padding on each side; for
            // example, 120 px wide with a 50 px image and 3 px padding gives 64 px.
            start = getWidth() - this.ivLeftBg.getWidth() - this.padding - this.padding;
        } else {
            end = getWidth() - this.ivLeftBg.getWidth() - this.padding - this.padding;
        }
        animator = ObjectAnimator.ofFloat(this.ivLeftBg, "translationX", start, end);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The state flips only when the slide ends; the active label then takes the main
                // color and the other turns gray.
                isOpen = !isOpen;
                tvOffLine.setTextColor(isOpen ? color_gray9 : color_main);
                tvOnLine.setTextColor(isOpen ? color_main : color_gray9);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

    }


    public interface ISwitchStatusListener {
        /**
         * 点击事件
         *
         * @param s
         */
        void onSwitch(String s);

        void intercept(String s);

    }
}
