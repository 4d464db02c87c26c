package com.vallevan.baselib.http.use;

/**
 * 提示对话框的布局，需含 R.id.btn_cancel，可含 R.id.tv_content。
 */
public interface HintView {
    int getLayoutId();
}
