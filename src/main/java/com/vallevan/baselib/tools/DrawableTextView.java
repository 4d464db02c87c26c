/*
 * Text view that resizes its compound drawables to one configured width and height and can shift
 * its content so a left drawable and its text sit centered. The constructor reads the size and
 * centering attributes and resizes the drawables set from the layout. onDraw applies the shift
 * before the normal drawing.
 */
package com.vallevan.baselib.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.vallevan.baselib.R;

/**
 * 支持自定义大小和关闭居中的Drawable TextView.
 */
public class DrawableTextView extends AppCompatTextView {
    /**
     * Left or start drawable found at construction; onDraw centers only while it is non-null, and
     * the two setters below never assign it.
     */
    Drawable drawableLeft;
    private float mImg_width, mImg_height;
    private boolean mCenter;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        // getDimension yields pixels, and the 25 fallback is taken as raw pixels too; centering
        // defaults to on.
        mImg_width = a.getDimension(R.styleable.DrawableTextView_db_width, 25);
        mImg_height = a.getDimension(R.styleable.DrawableTextView_db_height, 25);
        mCenter = a.getBoolean(R.styleable.DrawableTextView_db_center, true);
        a.recycle();

        drawable();
    }

    private void drawable() {
        // Left and right fall back to the start and end slots; top and bottom have no such
        // fallback.
        drawableLeft = getCompoundDrawables()[0];
        if (drawableLeft == null) {
            drawableLeft = getCompoundDrawablesRelative()[0];
        }
        Drawable drawableRight = getCompoundDrawables()[2];
        if (drawableRight == null) {
            drawableRight = getCompoundDrawablesRelative()[2];
        }
        Drawable drawableTop = getCompoundDrawables()[1];
        Drawable drawableBottom = getCompoundDrawables()[3];

        // Every side that is set gets the sized bounds, and one call then sets all four sides.
        if (drawableLeft != null) {
            drawableLeft.setBounds(0, 0, (int) mImg_width, (int) mImg_height);
        }
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, (int) mImg_width, (int) mImg_height);
        }
        if (drawableTop != null) {
            drawableTop.setBounds(0, 0, (int) mImg_width, (int) mImg_height);
        }
        if (drawableBottom != null) {
            drawableBottom.setBounds(0, 0, (int) mImg_width, (int) mImg_height);
        }
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    public void setDrawableRight(Drawable drawableRight) {
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, (int) mImg_width, (int) mImg_height);
        }
        // Passing null for the other three sides removes whatever drawables they held;
        // setDrawableLeft does the same, keeping only its own side.
        setCompoundDrawables(null, null, drawableRight, null);
    }

    public void setDrawableLeft(Drawable drawableLeft) {
        if (drawableLeft != null) {
            drawableLeft.setBounds(0, 0, (int) mImg_width, (int) mImg_height);
        }
        setCompoundDrawables(drawableLeft, null, null, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 居中
        if ((drawableLeft != null) && mCenter) {
            int textWidth;
            int drawablePadding = getCompoundDrawablePadding();
            textWidth = (int) getPaint().measureText(getText().toString().trim());
            // Free width after the drawable, padding and trimmed text, e.g. width 300, drawable
            // 25, padding 10 and text 100 give 165, so the canvas moves right by 82.5.
            int drawableX = getWidth() - ((int) mImg_width + drawablePadding + textWidth);
            canvas.translate(drawableX / 2.0f, 0f);
        }
        super.onDraw(canvas);
    }
}
