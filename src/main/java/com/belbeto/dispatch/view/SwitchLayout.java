/*
 * Two-state toggle that slides a thumb image and a text label across its width, then restyles
 * itself. isOpen is flipped only when the text animation ends, which is also when the label,
 * colour, thumb drawable and background switch between the online and offline looks. A click
 * animates toward the opposite state, blocks further clicks for one second, and after 500 ms
 * reports the label then shown to ISwitchStatusListener.onSwitch. setState supplies the offline
 * label and drawable; state 3 turns the switch into a fixed '离职' display whose clicks go to
 * intercept instead.
 */
package com.belbeto.dispatch.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.DpSpUtils;

public class SwitchLayout extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private final ImageView img;
    private final TextView tv;
    /**
     * padding offsets the thumb (3 dp) and margin offsets the label (10 dp) from the edges.
     */
    private final int padding, margin;
    private final int color_main, color_black;
    private final Drawable dra_black, dra_main;
    /**
     * True while the online look is shown; it changes only in setState and the animation end
     * listener.
     */
    public boolean isOpen;
    private ISwitchStatusListener listener;
    private int onLineDrawable = R.drawable.on_line;
    private int offLineDrawable;
    private String onLineTv = "接单";
    private String offLineTv;
    private int state ;

    public SwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.switch_layout, this);
        setOnClickListener(this);
        img = findViewById(R.id.img);
        tv = findViewById(R.id.tv);
        padding = DpSpUtils.dip2px(context, 3);
        margin = DpSpUtils.dip2px(context, 10);
        color_main = context.getResources().getColor(R.color.main);
        color_black = context.getResources().getColor(R.color.black);
        dra_black = ContextCompat.getDrawable(context, R.drawable.sp_black);
        dra_main = ContextCompat.getDrawable(context, R.drawable.sp_main);
    }

    public void addSwitchStatusListener(ISwitchStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Stays set for one second after an accepted click, so rapid taps do not start overlapping
     * animations.
     */
    private boolean isRunning;

    @Override
    public void onClick(View v) {
        // While in state 3, every click is handed to intercept with '离职' and nothing animates,
        // whatever isOpen is.
        if(TextUtils.equals(offLineTv,"离职")) {
            listener.intercept(offLineTv);
            return;
        }
        if (isRunning) return;
        isRunning = true;
        postDelayed(() -> {
            isRunning = false;
        }, 1000);
        startImgAnim(isOpen);
        startTvAnim(isOpen);
        // The 500 ms delay outlasts the 300 ms text animation whose end listener swaps the label,
        // so onSwitch normally receives the new label, '接单' or the offline one.
        if (listener != null)
            postDelayed(() -> listener.onSwitch(tv.getText().toString()), 500);

    }

    public void setState(boolean isOpen, int state) {
        this.state = state;
        if(state == 3){
            offLineTv = "离职";
            offLineDrawable = R.drawable.leave_line;
        }else{
            offLineTv = "休息";
            offLineDrawable = R.drawable.off_line;
        }
        // isOpen is set to the opposite of the target because the animation end listener flips it
        // back. For example, setState(true, s) stores false, animates from closed to open, and
        // ends with isOpen true and the online look.
        this.isOpen = !isOpen;
        startImgAnim(!isOpen);
        startTvAnim(!isOpen);
    }

    public int getState(){
        return state;
    }

    /**
     * The flag names the current state and the thumb moves away from it. True slides it from the
     * right edge (width minus image width minus padding) to padding; false slides it the other
     * way.
     */
    private void startImgAnim(boolean isOpen) {
        int right;
        int left;
        if (isOpen) {
            left = getWidth() - img.getWidth() - padding;
            right = padding;
        } else {
            right = getWidth() - img.getWidth() - padding;
            left = padding;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(img, "translationX", left, right);
        animator.setDuration(300);
        animator.start();
    }

    private void startTvAnim(boolean isOpen) {
        int right;
        int left;
        if (isOpen) {
            left = getWidth() - tv.getWidth() - margin;
            right = margin;
        } else {
            right = getWidth() - tv.getWidth() - margin;
            left = margin;
        }
        // The label travels opposite to the thumb because the arguments are (right, left). With
        // true it goes from margin to the right edge; with false it goes from the right edge back
        // to margin.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tv, "translationX", right, left);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Flipping here, not at click time, keeps isOpen matching the visible look; the
                // label, colour, drawable and background all follow the new value.
                SwitchLayout.this.isOpen = !SwitchLayout.this.isOpen;
                tv.setText(SwitchLayout.this.isOpen ? onLineTv : offLineTv);
                tv.setTextColor(SwitchLayout.this.isOpen ? color_main : color_black);
                img.setImageResource(SwitchLayout.this.isOpen ? onLineDrawable : offLineDrawable);
                setBackground(SwitchLayout.this.isOpen ? dra_main : dra_black);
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

    /**
     * onSwitch receives the label shown after a toggle; intercept receives the '离职' label when a
     * click is refused.
     */
    public interface ISwitchStatusListener {
        void onSwitch(String status);

        void intercept(String status);
    }
}
