/*
 * Stand-in for CheckVersionLib's com.allenliu.versionchecklib.v2.AllenVersionChecker (not served
 * by any registry here). The app calls downloadOnly with a context as well, which the upstream
 * 2.4 API lacks.
 */
package com.allenliu.versionchecklib.v2;

import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData uiData, Context context) {
        return new DownloadBuilder(uiData, context);
    }
}
