/*
 * Stand-in for CheckVersionLib's com.allenliu.versionchecklib.v2.callback.ForceUpdateListener
 * (not served by any registry here): set only for a mandatory update, called when the user
 * cancels it or its download fails.
 */
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
