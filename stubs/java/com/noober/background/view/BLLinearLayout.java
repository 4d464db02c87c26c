/*
 * Stand-in for BackgroundLibrary's com.noober.background.view.BLLinearLayout
 * (not served by any registry here): the plain LinearLayout
 * it extends; the library's attribute-drawn backgrounds are not drawn.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {

    public BLLinearLayout(Context context) {
        super(context);
    }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
