/*
 * NestedScrollView that forwards every scroll position change to one callback set through
 * setCallbacks.
 */
package com.belbeto.dispatch.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports every scroll position change to its callback.
 */
public class YNestedScrollView extends NestedScrollView {
    private Callback callback;

    public YNestedScrollView(Context context) {
        super(context);
    }

    public YNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallbacks(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the view has already updated its scroll state when the
        // callback fires.
        super.onScrollChanged(l, t, oldl, oldt);
        // l and t are the new scroll offsets and oldl and oldt the previous ones, all in pixels.
        if (callback != null) callback.onScrollChanged(l, t, oldl, oldt);
    }

    public interface Callback {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
