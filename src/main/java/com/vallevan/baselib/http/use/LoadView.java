package com.vallevan.baselib.http.use;

/**
 * 加载对话框的布局，可含 R.id.tv_content。
 */
public interface LoadView {
    int getLayoutId();
}
