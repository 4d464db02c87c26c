/*
 * Renders an HTML string rather than a URL. startWebview puts title and HTML in the intent, and
 * getData reads them back. initView sets the tool bar and applies WebViewActivity's shared
 * settings, and initData loads the markup.
 */
package com.belbeto.dispatch.invitedelivery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belbeto.dispatch.base.BaseBindingActivity;
import com.belbeto.dispatch.databinding.ActivityWithdrawIncomeHelpBinding;
import com.belbeto.dispatch.module.base.view.WebViewActivity;

/**
 * Shows a rich-text page (the activity rules) given as HTML in the "html" extra, titled by "title".
 */
public class FixWebviewActivity extends BaseBindingActivity<ActivityWithdrawIncomeHelpBinding> {
    private String title;
    private String html;

    /**
     * Adds no FLAG_ACTIVITY_NEW_TASK, so the context should be an Activity; Android rejects
     * startActivity without that flag from most other contexts.
     */
    public static void startWebview(Context context, String title, String html) {
        Intent intent = new Intent(context, FixWebviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("html", html);
        context.startActivity(intent);
    }

    @Override
    protected void getData(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        html = getIntent().getStringExtra("html");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolBar(title == null ? "" : title);
        WebViewActivity.initWebView(getBinding().webView);
    }

    @Override
    protected void initData() {
        // A null base URL leaves relative links in the HTML nothing to resolve against; missing
        // HTML loads an empty page.
        getBinding().webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }
}
