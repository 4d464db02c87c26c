/*
 * One page of system notices: a total count and a list of entries. Each entry carries an id,
 * title, content, creation time, notice type and an isRead flag.
 */
package com.belbeto.dispatch.my.module;

import java.util.List;

public class NoticeEty {

    private int total;
    private List<DataBean> list;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String content;
        private String createTime;
        private int isRead;
        private int noticeType;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public int getNoticeType() {
            return noticeType;
        }

        /**
         * Only the read flag can be changed. ActMessage sets it to 1 when a notice is opened, so
         * the row can redraw as read without refetching.
         */
        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
