/*
 * Stand-in for BackgroundLibrary's com.noober.background.view.BLConstraintLayout
 * (not served by any registry here): the plain ConstraintLayout
 * it extends; the library's attribute-drawn backgrounds are not drawn.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BLConstraintLayout extends ConstraintLayout {

    public BLConstraintLayout(Context context) {
        super(context);
    }

    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
