/*
 * Loads a URL. getData reads url and title from the extras, initView titles the tool bar and
 * configures the view, and initData starts loading. Back steps through the page history before
 * closing the screen. initWebView is static so that FixWebviewActivity applies the same settings.
 */
package com.belbeto.dispatch.module.base.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belbeto.dispatch.base.BaseBindingActivity;
import com.belbeto.dispatch.databinding.ActivityWebViewBinding;

/**
 * Shows the page at the "url" extra under the tool bar titled by the "title" extra.
 */
public class WebViewActivity extends BaseBindingActivity<ActivityWebViewBinding> {
    private String url;
    private String title;

    @Override
    protected void getData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras both fields stay null: the title becomes empty and nothing is loaded.
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolBar(title == null ? "" : title);
        initWebView(getBinding().webView);
    }

    @Override
    protected void initData() {
        if (url != null) getBinding().webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (getBinding().webView.canGoBack()) getBinding().webView.goBack();
        else super.onBackPressed();
    }

    /**
     * Pages open inside the view, with script and DOM storage on, as the H5 pages need.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lays the page out at its own viewport width and zooms out so it fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A WebViewClient keeps link navigation inside this view instead of handing it to another
        // app.
        webView.setWebViewClient(new WebViewClient());
    }
}
