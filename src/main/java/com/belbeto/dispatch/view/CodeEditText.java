package com.belbeto.dispatch.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;

/**
 * Verification-code input: digits only. Linked through setView, it enables the submit button
 * only while the phone number is complete, the code is not empty and (if given) the ID number
 * has 15 or 18 characters; it rechecks whenever any of those fields changes.
 */
public class CodeEditText extends AppCompatEditText implements TextWatcher {
    private PhoneEditText edtPhone;
    private IdNumberEditText edtIdNumber;
    private View btnView;

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        DigitsKeyListener digits = DigitsKeyListener.getInstance("0123456789");
        setKeyListener(digits);
        // Added to the layout's filters (e.g. maxLength) so pasted text is limited to digits too.
        InputFilter[] filters = Arrays.copyOf(getFilters(), getFilters().length + 1);
        filters[filters.length - 1] = digits;
        setFilters(filters);
        addTextChangedListener(this);
    }

    public void setView(PhoneEditText edtPhone, View btnView) {
        setView(edtPhone, null, btnView);
    }

    /**
     * Each call registers this watcher again. checkButton only reads state, so repeats just
     * recheck.
     */
    public void setView(PhoneEditText edtPhone, IdNumberEditText edtIdNumber, View btnView) {
        this.edtPhone = edtPhone;
        this.edtIdNumber = edtIdNumber;
        this.btnView = btnView;
        if (edtPhone != null) edtPhone.addTextChangedListener(this);
        if (edtIdNumber != null) edtIdNumber.addTextChangedListener(this);
        // This sets the button state at once, before any text changes.
        checkButton();
    }

    private void checkButton() {
        if (btnView == null) return;
        // The ID text is trimmed, so the 15 or 18 characters exclude surrounding spaces. An empty
        // ID field keeps the button disabled.
        boolean idOk = edtIdNumber == null || edtIdNumber.getIdNumberText().length() == 15
                || edtIdNumber.getIdNumberText().length() == 18;
        // A null phone or ID field is left out of the check. Any code length, even one digit, is
        // accepted.
        btnView.setEnabled(!TextUtils.isEmpty(getText()) && (edtPhone == null || edtPhone.isPhoneNo) && idOk);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        checkButton();
    }
}
