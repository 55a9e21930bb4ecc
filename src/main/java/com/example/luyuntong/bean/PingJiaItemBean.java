package com.example.luyuntong.bean;

import java.util.List;

/**
 * Response listing evaluations (the driver's own, or those about the driver).
 */
public class PingJiaItemBean {

    /**
     * Stays null until set; appendToList accepts a null page and then adds nothing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One evaluation.
     */
    public static class DataBean {
        /**
         * Stars from 0 to 5.
         */
        private int score;
        private String content;
        /**
         * The other party's name.
         */
        private String name;
        /**
         * When it was written, yyyy-MM-dd HH:mm:ss.
         */
        private String createtime;

        /**
         * An int, so a missing score reads as 0, the bottom of the range.
         */
        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Shown in the evaluation row as received.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returned as the raw string; MyPingJiaAdapter shows it unchanged.
         */
        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
