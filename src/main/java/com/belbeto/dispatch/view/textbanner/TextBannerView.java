/*
 * One-line banner holding a ViewFlipper. setDatas builds one single-line TextView per item from
 * the item's String.valueOf text, using the size and colour read from the layout.
 * startViewAnimator then flips upwards every 3 seconds. A tap reports the item currently shown,
 * with its index, to the listener.
 */
package com.belbeto.dispatch.view.textbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line banner that flips upwards through its items every 3 seconds, showing each item's
 * toString(). Text size and colour come from android:textSize / android:textColor.
 */
public class TextBannerView<T> extends RelativeLayout {
    /**
     * Milliseconds between flips.
     */
    private static final int INTERVAL = 3000;
    /**
     * Milliseconds each slide animation lasts.
     */
    private static final int ANIM_DURATION = 500;
    private final ViewFlipper flipper;
    /**
     * Kept in the same order as the flipper's children, so a displayed-child index is also an
     * index into this list.
     */
    private final List<T> datas = new ArrayList<>();
    private final float textSize;
    private final int textColor;
    private ITextBannerItemClickListener<T> listener;

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute ids in ascending order, as obtainStyledAttributes requires.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        // Defaults to 14sp converted to pixels when android:textSize is absent.
        textSize = a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textColor = a.getColor(1, Color.WHITE);
        a.recycle();
        flipper = new ViewFlipper(context);
        flipper.setFlipInterval(INTERVAL);
        // The new item slides in from one parent height below, and the old one slides up out of
        // view.
        flipper.setInAnimation(slide(1f, 0f));
        flipper.setOutAnimation(slide(0f, -1f));
        flipper.setOnClickListener(v -> {
            int index = flipper.getDisplayedChild();
            // The size check covers a banner left empty by setDatas(null).
            if (listener != null && index < datas.size()) listener.onItemClick(datas.get(index), index);
        });
        addView(flipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static Animation slide(float fromY, float toY) {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        anim.setDuration(ANIM_DURATION);
        return anim;
    }

    /**
     * Replaces the items and shows the first one; a running animation is stopped.
     */
    public void setDatas(List<T> list) {
        // Stops flipping before the children are removed; call startViewAnimator again afterwards
        // to resume.
        stopViewAnimator();
        flipper.removeAllViews();
        datas.clear();
        // A null list leaves the banner empty, and the listener is not called.
        if (list == null) return;
        datas.addAll(list);
        for (T item : datas) {
            TextView tv = new TextView(getContext());
            // String.valueOf shows a null item as the text "null" instead of throwing.
            tv.setText(String.valueOf(item));
            tv.setTextColor(textColor);
            // textSize is already in pixels, so it is applied as pixels and not scaled a second
            // time.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            flipper.addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setItemOnClickListener(ITextBannerItemClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Starts flipping; a single item just stays shown.
     */
    public void startViewAnimator() {
        // Needs more than one item; calling it while the banner is already flipping does nothing.
        if (datas.size() > 1 && !flipper.isFlipping()) flipper.startFlipping();
    }

    public void stopViewAnimator() {
        flipper.stopFlipping();
    }
}
