/*
 * Draws its text in bold by thickening the paint, whatever typeface the layout sets.
 */
package com.belbeto.dispatch.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView drawn in bold whatever font the layout gives it.
 */
public class BoldTextView extends AppCompatTextView {

    public BoldTextView(Context context) {
        this(context, null);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fake bold works on the paint itself, so it also thickens fonts that have no bold face.
        getPaint().setFakeBoldText(true);
    }
}
