/*
 * Holds an Android Context and exposes startToDetail, which takes two string ids, to JavaScript
 * running in a WebView.
 */
package com.belbeto.dispatch.module.base.view.adapter;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class AppInjected {
    private Context mContext;

    public AppInjected(Context context) {
        this.mContext = context;
    }

    @JavascriptInterface
    public void startToDetail(String id, String sukId) {

    }
}
