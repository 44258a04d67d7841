/*
 * Nested public beans for a page of score records. All values are strings and all fields start as
 * null, so missing keys read as null. The score history answer reuses this shape by extending it.
 */
package com.module.SignIn.entity;

import java.util.List;

/**
 * One page of the user's score records of one type.
 */
public class WyqMyScoreEntity {
    public ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        public List<RecordListBean> recordList;

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        /**
         * ctime and score are text, so parse them before sorting or summing.
         */
        public static class RecordListBean {
            public String title;
            public String ctime;
            public String score;

            public String getTitle() {
                return title;
            }

            public String getCtime() {
                return ctime;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
