/*
 * Immutable description of one home tab: normal and selected icons, a title, and normal and
 * selected text colors. The icons are typed as Object, but MainActivity and MainTabLayout cast
 * them to Integer drawable resource ids, so any other type fails there with a ClassCastException.
 */
package com.belbeto.dispatch.module.base.entity;

public class MainTabBean {
    private Object imageResource;
    private Object imageResourceSelect;
    private String title;
    private int color;
    private int colorSelect;

    public MainTabBean(Object image, Object imageSelect, String title, int color, int colorSelect) {
        this.imageResource = image;
        this.imageResourceSelect = imageSelect;
        this.title = title;
        this.color = color;
        this.colorSelect = colorSelect;
    }

    public Object getImage() {
        return imageResource;
    }

    public Object getImageSelect() {
        return imageResourceSelect;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }

    public int getColorSelect() {
        return colorSelect;
    }
}
