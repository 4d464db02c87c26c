/*
 * Stand-in for XToast's com.hjq.xtoast.XToast (not served by any registry here): shows an
 * inflated layout in a small untouchable window over the activity, centred, and removes it
 * after the duration.
 */
package com.hjq.xtoast;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class XToast<X extends XToast<?>> {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View view;
    private int duration;
    private int animStyle;

    public XToast(Activity activity) {
        this.activity = activity;
    }

    public X setView(int layoutId) {
        view = LayoutInflater.from(activity).inflate(layoutId, new FrameLayout(activity), false);
        return self();
    }

    /** How long the toast stays, in milliseconds; 0 keeps it until cancel(). */
    public X setDuration(int duration) {
        this.duration = duration;
        return self();
    }

    public X setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return self();
    }

    public X setImageDrawable(int viewId, int drawableId) {
        ((ImageView) view.findViewById(viewId)).setImageResource(drawableId);
        return self();
    }

    public X setText(int viewId, CharSequence text) {
        ((TextView) view.findViewById(viewId)).setText(text);
        return self();
    }

    public void show() {
        if (activity.isFinishing() || activity.isDestroyed() || view.getParent() != null) return;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        params.windowAnimations = animStyle;
        activity.getWindowManager().addView(view, params);
        if (duration > 0) handler.postDelayed(this::cancel, duration);
    }

    public void cancel() {
        if (view.getParent() != null) activity.getWindowManager().removeViewImmediate(view);
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }
}
