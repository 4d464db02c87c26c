package com.belbeto.dispatch.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Amount input that keeps at most two decimals: digits after the second decimal are dropped and a
 * leading "." becomes "0.".
 */
public class PriceEditText extends AppCompatEditText implements TextWatcher {

    public PriceEditText(Context context) {
        this(context, null);
    }

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PriceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Each edit re-enters this method until the text is stable.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        if (dot == 0) {
            // The insert re-enters this method: ".5" becomes "0.5", which then passes the length
            // check.
            s.insert(0, "0");
        } else if (dot > 0 && text.length() - dot > 3) {
            // Two digits after the dot are kept: "12.345" has length 6 and dot 2, and 6 − 2 = 4 >
            // 3, so it becomes "12.34".
            s.delete(dot + 3, text.length());
        }
    }
}
