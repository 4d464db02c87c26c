/*
 * Contract for showing a selector from a Context, a style, title, content and button text, and a
 * listener.
 */
package com.vallevan.baselib.tools.select.inner;

import android.content.Context;

import com.vallevan.baselib.tools.select.api.OnSelectorListener;

public interface ISelector {

    void showSelector(Context context, int style, String title, String content, String button, OnSelectorListener listener);

}
