/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.CustomListener (not served by
 * any registry here): hands the app the picker's own inflated layout, to wire its buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
