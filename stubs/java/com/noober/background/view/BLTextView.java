/*
 * Stand-in for BackgroundLibrary's com.noober.background.view.BLTextView
 * (not served by any registry here): the plain AppCompatTextView
 * it extends; the library's attribute-drawn backgrounds are not drawn.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BLTextView extends AppCompatTextView {

    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
