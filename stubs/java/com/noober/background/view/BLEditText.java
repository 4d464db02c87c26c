/*
 * Stand-in for BackgroundLibrary's com.noober.background.view.BLEditText
 * (not served by any registry here): the plain AppCompatEditText
 * it extends; the library's attribute-drawn backgrounds are not drawn.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BLEditText extends AppCompatEditText {

    public BLEditText(Context context) {
        super(context);
    }

    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
