/*
 * Callback for a tapped text-banner item, receiving the item and its index.
 */
package com.belbeto.dispatch.view.textbanner;

public interface ITextBannerItemClickListener<T> {
    void onItemClick(T t, int index);
}
