/*
 * Single no-argument callback that SelectorImp fires from its positive button.
 */
package com.vallevan.baselib.tools.select.api;

/**
 * 选择框按钮被点击的回调。
 */
public interface OnSelectorListener {
    void onSelected();
}
