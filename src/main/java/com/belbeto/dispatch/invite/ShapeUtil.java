/*
 * Gives views a GradientDrawable background built from a hex color string, with a fill, an outline
 * or both, and a radius per corner. Each call replaces the view's current background with a new
 * drawable. Color.parseColor throws IllegalArgumentException for a string it can't parse.
 */
package com.belbeto.dispatch.invite;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeUtil {
    public static void setStroke(View view, String color, int width, int radius) {
        setStroke(view, color, width, radius, radius, radius, radius);
    }

    public static void setStroke(View view, String color, int width, int RadiusTopLeft, int RadiusTopRight, int RadiusBottomLeft, int RadiusBottomRight) {
        int parseColor = Color.parseColor(color);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // GradientDrawable takes x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. The bottom arguments arrive left before right, so they are swapped into
        // place; the same layout is used by setSolid and setSolidAndStroke.
        float[] radius = {RadiusTopLeft, RadiusTopLeft, RadiusTopRight, RadiusTopRight, RadiusBottomRight, RadiusBottomRight, RadiusBottomLeft, RadiusBottomLeft};
        gradientDrawable.setCornerRadii(radius);
        gradientDrawable.setStroke(width, parseColor);
        view.setBackground(gradientDrawable);
    }

    public static void setSolid(View view, String color, int radius) {
        setSolid(view, color, radius, radius, radius, radius);
    }

    public static void setSolid(View view, String color, int RadiusTopLeft, int RadiusTopRight, int RadiusBottomLeft, int RadiusBottomRight) {
        int parseColor = Color.parseColor(color);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(parseColor);
        float[] radius = {RadiusTopLeft, RadiusTopLeft, RadiusTopRight, RadiusTopRight, RadiusBottomRight, RadiusBottomRight, RadiusBottomLeft, RadiusBottomLeft};
        gradientDrawable.setCornerRadii(radius);
        view.setBackground(gradientDrawable);
    }

    /**
     * line is the outline color, inside is the fill color, and inside_width is the outline width
     * in pixels.
     */
    public static void setSolidAndStroke(View view, String line, String inside, int inside_width, int RadiusTopLeft, int RadiusTopRight, int RadiusBottomLeft, int RadiusBottomRight) {
        int parseColorIn = Color.parseColor(inside);
        int parseColorLn = Color.parseColor(line);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(parseColorIn);
        //TopLeft ------TopRight----BottonRight----BottomLeft-----
        float[] radius = {RadiusTopLeft, RadiusTopLeft, RadiusTopRight, RadiusTopRight, RadiusBottomRight, RadiusBottomRight, RadiusBottomLeft, RadiusBottomLeft};
        gradientDrawable.setCornerRadii(radius);
        gradientDrawable.setStroke(inside_width, parseColorLn);
        view.setBackground(gradientDrawable);
    }

}
