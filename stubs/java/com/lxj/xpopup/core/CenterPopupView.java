/*
 * Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (not served by any registry here): a
 * popup shown in the middle of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context, Gravity.CENTER);
    }
}
