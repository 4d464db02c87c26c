/*
 * Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (not served by any registry here). The
 * first show() inflates getImplLayoutId() into this view and calls onCreate(); each show puts the
 * view in a dialog at the subclass's gravity. Dismissing the dialog, or the activity ending,
 * destroys the popup; a later show() builds it afresh. The popup is a LifecycleOwner: created
 * before onCreate(), resumed while shown, destroyed with the popup.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private final int gravity;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private Dialog dialog;
    private boolean created, watchingHost;
    private boolean moveUpToKeyboard = true, autoOpenSoftInput, dismissOnTouchOutside = true, dismissOnBackPressed = true;

    BasePopupView(Context context, int gravity) {
        super(context);
        this.gravity = gravity;
    }

    /** Set by XPopup.Builder.asCustom. */
    public void setOptions(boolean moveUpToKeyboard, boolean autoOpenSoftInput, boolean dismissOnTouchOutside, boolean dismissOnBackPressed) {
        this.moveUpToKeyboard = moveUpToKeyboard;
        this.autoOpenSoftInput = autoOpenSoftInput;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.dismissOnBackPressed = dismissOnBackPressed;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** A positive value caps the popup's height, in pixels. */
    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    public BasePopupView show() {
        Context context = getContext();
        if (dialog != null && dialog.isShowing()) return this;
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) return this;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycle = new LifecycleRegistry(this);
            created = false;
            removeAllViews();
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) LayoutInflater.from(context).inflate(getImplLayoutId(), this, true);
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
        }
        if (!watchingHost && context instanceof LifecycleOwner) {
            watchingHost = true;
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) dismiss();
            });
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !dismissOnBackPressed);
        dialog.setOnDismissListener(d -> {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            destroy();
        });
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(gravity);
        window.setLayout(gravity == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT
                : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode((moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                | (autoOpenSoftInput ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN));
        // Shows at once with no animation, unlike XPopup, which animates popups in and out.
        dialog.show();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (autoOpenSoftInput) {
            EditText input = firstInput(this);
            if (input != null) input.requestFocus();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** Called once the popup has been dismissed; overrides call super. */
    public void destroy() {
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        if (max > 0) {
            int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? max
                    : Math.min(max, MeasureSpec.getSize(heightMeasureSpec));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static EditText firstInput(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstInput(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
