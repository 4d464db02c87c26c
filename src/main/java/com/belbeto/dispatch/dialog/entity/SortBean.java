package com.belbeto.dispatch.dialog.entity;

/**
 * An option of a single-choice list: flag names it, content is the text shown and returned.
 */
public class SortBean {
    private String flag;
    private String content;

    public SortBean(String flag, String content) {
        this.flag = flag;
        this.content = content;
    }

    /**
     * Tell the picked option by flag rather than by content, which is display text.
     */
    public String getFlag() {
        return flag;
    }

    public String getContent() {
        return content;
    }
}
