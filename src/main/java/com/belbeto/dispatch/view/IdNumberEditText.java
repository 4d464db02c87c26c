package com.belbeto.dispatch.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * ID card number input: digits and X only (x is shown as X), at most 18 characters. The delete
 * icon given to setView is shown while there is text.
 */
public class IdNumberEditText extends AppCompatEditText implements TextWatcher {
    private ImageView delete;

    public IdNumberEditText(Context context) {
        this(context, null);
    }

    public IdNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IdNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The keyboard accepts lower-case x so it can be typed; AllCaps then turns it into X.
        setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
        // Typed or pasted text is upper-cased first, then anything but digits and X is dropped.
        setFilters(new InputFilter[]{new InputFilter.AllCaps(), DigitsKeyListener.getInstance("0123456789X"),
                new InputFilter.LengthFilter(18)});
        addTextChangedListener(this);
    }

    public void setView(ImageView delete) {
        this.delete = delete;
        // This applies the current text at once, so the icon matches text set before this call.
        afterTextChanged(getText());
    }

    /**
     * The number as typed, without surrounding spaces; a trailing x is already upper case.
     */
    public String getIdNumberText() {
        return getText() == null ? "" : getText().toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE keeps the icon's space, so the layout does not shift when the icon toggles.
        if (delete != null) delete.setVisibility(TextUtils.isEmpty(s) ? INVISIBLE : VISIBLE);
    }
}
