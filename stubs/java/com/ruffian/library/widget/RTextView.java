/*
 * Stand-in for RWidgetHelper's com.ruffian.library.widget.RTextView
 * (not served by any registry here): the plain AppCompatTextView
 * it extends; the library's attribute-drawn backgrounds are not drawn.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RTextView extends AppCompatTextView {

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
