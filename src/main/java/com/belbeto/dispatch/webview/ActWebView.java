package com.belbeto.dispatch.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.belbeto.dispatch.base.BaseBindingActivity;
import com.belbeto.dispatch.databinding.ActWebViewBinding;
import com.belbeto.dispatch.module.base.view.WebViewActivity;

/**
 * Shows the page at the "url" extra with a loading bar; an empty "title" extra takes the page's own
 * title.
 */
public class ActWebView extends BaseBindingActivity<ActWebViewBinding> {
    private String url;
    private String title;

    @Override
    protected void getData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolBar(title == null ? "" : title);
        WebViewActivity.initWebView(getBinding().webView);
        getBinding().webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                getBinding().progressBar2.setProgress(newProgress);
                getBinding().progressBar2.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) setToolBar(pageTitle);
            }
        });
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
}
