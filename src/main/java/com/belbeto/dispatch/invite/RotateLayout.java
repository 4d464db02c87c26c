/*
 * Flips a rounded white card between two child views using a two-stage 3D turn. startAnimation
 * records the detail and invite views and the card's center, then runs the first half of the open
 * or close turn. When that half ends, its listener swaps which view is visible and starts the
 * matching second half. Only the close sequence reports back, through IOnAnimationListener after
 * its second half. A request that arrives while either first half is still running is dropped.
 */
package com.belbeto.dispatch.invite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallevan.baselib.tools.DpSpUtils;

public class RotateLayout extends ConstraintLayout {
    private Rotate3dAnimation openAnimation;
    private Rotate3dAnimation closeAnimation;
    /**
     * Every Rotate3dAnimation gets depthZ and a duration of 200 ms, so one full flip of two halves
     * lasts 400 ms.
     */
    private int depthZ = 500;
    private int duration = 200;

    /**
     * Card center in pixels, 0 until the first startAnimation after layout. Once both values are
     * non-zero they are never recomputed, so a later resize keeps the first center.
     */
    private int centerX;
    private int centerY;
    private IOnAnimationListener mListener;
    private View ly_detail;
    private View ly_invite;

    public RotateLayout(Context context) {
        this(context, null);
    }

    public RotateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int radius = DpSpUtils.dip2px(context, 12);
        // Replaces any background set in XML with a white fill rounded 12 dp on all corners.
        ShapeUtil.setSolid(this, "#ffffff", radius);
        // Built here with centerX and centerY still 0, because the view has no size yet;
        // startAnimation passes the real center through setCenterXY before they run.
        initOpenAnim();
        initCloseAnim();
    }

    public void addOnAnimationListener(IOnAnimationListener listener) {
        mListener = listener;
    }

    public void startAnimation(boolean isOpen, View detail, View invite) {

        this.ly_detail = detail;
        this.ly_invite = invite;
        if (centerX == 0 || centerY == 0) {
            centerX = getWidth() / 2;
            centerY = getHeight() / 2;
        }

        if (openAnimation == null) {
            initOpenAnim();
            initCloseAnim();
        } else {
            openAnimation.setCenterXY(centerX, centerY);
            closeAnimation.setCenterXY(centerX, centerY);
        }

        // Only the first halves are checked, so a request made during a second half still starts a
        // new first half.
        if (openAnimation.hasStarted() && !openAnimation.hasEnded()) {
            return;
        }
        if (closeAnimation.hasStarted() && !closeAnimation.hasEnded()) {
            return;
        }

        if (isOpen) {
            startAnimation(openAnimation);
        } else {
            startAnimation(closeAnimation);
        }

    }

    private void initOpenAnim() {
        openAnimation = new Rotate3dAnimation(0, 90,
                centerX, centerY, depthZ, true);
        openAnimation.setDuration(duration);
        openAnimation.setFillAfter(true);
        openAnimation.setInterpolator(new LinearInterpolator());
        openAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Open: the detail view is hidden and the invite view shown between halves.
                // fillAfter holds the 90-degree end pose until the 270 to 360 half takes over.
                ly_detail.setVisibility(View.GONE);
                ly_invite.setVisibility(View.VISIBLE);
                rotateToOpen();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
    }

    private void initCloseAnim() {
        closeAnimation = new Rotate3dAnimation(360, 270,
                centerX, centerY, depthZ, true);
        closeAnimation.setDuration(duration);
        closeAnimation.setFillAfter(true);
        closeAnimation.setInterpolator(new LinearInterpolator());
        closeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Close mirrors open: the detail view comes back and the invite view is hidden
                // before the 90 to 0 half runs.
                ly_detail.setVisibility(View.VISIBLE);
                ly_invite.setVisibility(View.GONE);
                rotateToClose();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Second halves, created lazily on first use so they take the real center. They are reused
     * afterwards, so a later center change never reaches them.
     */
    Rotate3dAnimation rotateAnimation;
    Rotate3dAnimation rotateAnimation2;

    private void rotateToClose() {
        if (rotateAnimation == null) {
            rotateAnimation = new Rotate3dAnimation(90, 0,
                    centerX, centerY, depthZ, false);
            rotateAnimation.setDuration(duration);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Fires only after the close sequence; the open second half has no listener.
                    if (mListener != null)
                        mListener.onAnimationEnd();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        startAnimation(rotateAnimation);
    }


    private void rotateToOpen() {
        if (rotateAnimation2 == null) {
            rotateAnimation2 = new Rotate3dAnimation(270, 360,
                    centerX, centerY, depthZ, false);
            rotateAnimation2.setDuration(duration);
            rotateAnimation2.setFillAfter(true);
            rotateAnimation2.setInterpolator(new LinearInterpolator());
        }
        startAnimation(rotateAnimation2);
    }

    interface IOnAnimationListener {
        void onAnimationEnd();
    }
}
