/*
 * Static helpers that show or hide the soft keyboard for a view, locating the hosting Activity by
 * unwrapping the view's context.
 */
package com.vallevan.baselib.tools;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /**
     * 显示键盘
     */
    public static void showKeyboard(View view) {
        Activity activity = getActivityFromView(view);
        if (activity != null) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            // No InputMethodManager call here: the view is focused and the window is asked to keep
            // soft input visible, and nothing happens when no Activity is found.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view) {
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 获取Activity
     */
    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        // Walks the wrapper chain, e.g. a themed wrapper around an Activity; a chain ending
        // without an Activity, such as the application context, yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
