package com.belbeto.dispatch.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that tells whether it is scrolling: {@link #isMove} is true from the first drag or
 * fling until the list settles.
 */
public class MyRecyclerView extends RecyclerView {
    public boolean isMove;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Any non-idle state, dragging or settling, counts as moving. The flag turns false only on
        // SCROLL_STATE_IDLE.
        isMove = state != SCROLL_STATE_IDLE;
    }
}
