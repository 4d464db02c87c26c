/*
 * Holds one page of notices: a total count and a list of DataBean entries, each with a title,
 * content, creation time, id, read flag and type code.
 */
package com.belbeto.dispatch.module.my.entity;

import java.util.List;

public class NoticeEty {

        /**
         * total and list are read separately, and nothing here ties total to list.size().
         */
        private int total;
        private List<DataBean> list;

        public int getTotal() {
                return total;
        }

        /**
         * Returns null when no list was assigned, since list has no initializer.
         */
        public List<DataBean> getList() {
                return list;
        }

        public static class DataBean {

                private String content;
                private String createTime;
                private String id;
                /**
                 * An int code, not a boolean. setIsRead is the only setter in DataBean, so a
                 * caller can change an entry's read state in place.
                 */
                private int isRead;
                private int noticeType;
                private String title;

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

                public void setIsRead(int isRead) {
                        this.isRead = isRead;
                }
        }
}
