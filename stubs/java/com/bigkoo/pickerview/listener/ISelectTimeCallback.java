/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.ISelectTimeCallback (not
 * served by any registry here): a WheelTime wheel was turned.
 */
package com.bigkoo.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
