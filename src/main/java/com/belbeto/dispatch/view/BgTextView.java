/*
 * Badge text with a default rounded red background and white text, applied only when the layout
 * gives no background of its own.
 */
package com.belbeto.dispatch.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Badge text on a rounded red background (e.g. "已超时"). A background set in the layout is kept.
 */
public class BgTextView extends AppCompatTextView {

    public BgTextView(Context context) {
        this(context, null);
    }

    public BgTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When the layout sets a background, the text colour is left as the layout has it too.
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xffff4e4e);
            // 2dp converted to pixels; at density 3 the corner radius is 6px.
            bg.setCornerRadius(2 * getResources().getDisplayMetrics().density);
            setBackground(bg);
            setTextColor(Color.WHITE);
        }
    }

    public void setTv(String text) {
        setText(text);
    }
}
