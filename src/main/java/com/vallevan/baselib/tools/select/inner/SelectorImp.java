/*
 * Builds and at once shows an AlertDialog with a title, a message and one positive button. The
 * button calls the listener only when it is non-null, and the dialog then dismisses itself as
 * positive buttons do.
 */
package com.vallevan.baselib.tools.select.inner;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.vallevan.baselib.tools.select.api.OnSelectorListener;

/**
 * 以对话框显示选择框：style 为对话框主题（0 用默认主题），点击按钮回调 listener。
 */
public class SelectorImp implements ISelector {
    @Override
    public void showSelector(Context context, int style, String title, String content, String button, OnSelectorListener listener) {
        new AlertDialog.Builder(context, style).setTitle(title).setMessage(content)
                .setPositiveButton(button, (dialog, which) -> {
                    if (listener != null) listener.onSelected();
                }).show();
    }
}
