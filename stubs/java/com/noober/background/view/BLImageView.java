/*
 * Stand-in for BackgroundLibrary's com.noober.background.view.BLImageView
 * (not served by any registry here): the plain AppCompatImageView
 * it extends; the library's attribute-drawn backgrounds are not drawn.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BLImageView extends AppCompatImageView {

    public BLImageView(Context context) {
        super(context);
    }

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
