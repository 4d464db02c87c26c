/*
 * Stand-in for XPopup's com.lxj.xpopup.util.XPopupUtils (not served by any registry here).
 */
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    /** Height in pixels of the window area the app gets. */
    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
