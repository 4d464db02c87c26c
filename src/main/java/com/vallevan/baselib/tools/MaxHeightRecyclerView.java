/*
 * Caps how tall the list measures. The constructor reads the limit once, and onMeasure rewrites
 * the incoming height spec before normal RecyclerView measuring runs.
 */
package com.vallevan.baselib.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 限制最大高度的 RecyclerView，内容更高时在该高度内滚动。最大高度取 android:maxHeight，未设置时为屏幕高度的一半。
 */
public class MaxHeightRecyclerView extends RecyclerView {
    private final int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        // Without the attribute the cap is half the display height in pixels: a 1920 px tall
        // screen gives 960 px.
        mMaxHeight = a.getDimensionPixelSize(0, context.getResources().getDisplayMetrics().heightPixels / 2);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An UNSPECIFIED spec, or any spec larger than the cap, becomes AT_MOST cap, so short
        // content can still measure smaller. EXACTLY or AT_MOST specs within the cap pass through
        // unchanged.
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(heightSpec) > mMaxHeight)
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
