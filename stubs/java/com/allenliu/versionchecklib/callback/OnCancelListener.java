/*
 * Stand-in for CheckVersionLib's com.allenliu.versionchecklib.callback.OnCancelListener (not
 * served by any registry here): the user declined the update dialog.
 */
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {
    void onCancel();
}
