package com.belbeto.dispatch.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.belbeto.dispatch.R;

/**
 * Detail sheet over the map: once {@link #initNestedHeight} has run, it is never taller than the
 * screen content below the title bar (R.id.top_hold), so it never covers the title.
 */
public class HeightNestedView extends NestedScrollView {
    private int maxHeight;

    public HeightNestedView(Context context) {
        super(context);
    }

    public HeightNestedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightNestedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Measured after the activity's first layout, when the content and title heights are known.
     */
    public void initNestedHeight(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        View top = activity.findViewById(R.id.top_hold);
        // post waits for layout, when the content height and the title bottom are known.
        content.post(() -> {
            // Example: content 2000px with the title bottom at 200px gives an 1800px cap. Without
            // top_hold the whole content height is used, and a result of zero or less leaves the
            // view uncapped.
            maxHeight = content.getHeight() - (top == null ? 0 : top.getBottom());
            requestLayout();
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // An UNSPECIFIED spec carries no usable size, so the cap alone applies. Otherwise the
            // smaller bound wins, as AT_MOST.
            int limit = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
