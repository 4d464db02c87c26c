package com.belbeto.dispatch.module.task.entity;

/**
 * The newest unread notice, shown as a hint on the home screen.
 */
public class NewNoticeBean {
    /**
     * Null when the reply carries no content, so check before showing the hint.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
