/*
 * Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView (not served by any registry here): a
 * popup shown full width at the bottom of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        // Cannot be dragged down to dismiss, unlike XPopup's, which allows it by default.
        super(context, Gravity.BOTTOM);
    }
}
