package com.belbeto.dispatch.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Check box drawn as an image: each tap flips {@link #checked} and the selected state, so a
 * selector drawable shows the ticked or empty box.
 */
public class CheckImage extends AppCompatImageView {
    /**
     * Writing this field directly does not change the selected state. Only taps keep the two in
     * step.
     */
    public boolean checked;

    public CheckImage(Context context) {
        this(context, null);
    }

    public CheckImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            checked = !checked;
            setSelected(checked);
        });
    }
}
