package com.belbeto.dispatch.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallevan.baselib.tools.HalloStatusBar;

/**
 * For screens drawn under a transparent status bar: moves a top view's content below the bar.
 */
public class StatusBar {

    /**
     * Adds the status bar height to the view's top padding, and to its height when that is fixed,
     * so the content keeps its size.
     */
    public static void addStatusView(View view, Context context) {
        if (view == null) return;
        int height = HalloStatusBar.INSTANCE.getStatusBarHeight(context.getResources());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
