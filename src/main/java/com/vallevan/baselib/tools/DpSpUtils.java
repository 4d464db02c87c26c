/*
 * Converts dp to pixels with the screen density, adding 0.5 so the int cast rounds.
 */
package com.vallevan.baselib.tools;

import android.content.Context;

public class DpSpUtils {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
