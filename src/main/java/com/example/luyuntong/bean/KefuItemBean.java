package com.example.luyuntong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response listing common questions; each item is passed to the answer screen as an extra.
 */
public class KefuItemBean {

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
     * One question with its answer.
     */
    public static class DataBean implements Serializable {
        /**
         * DataBean is Serializable so a whole item fits in an Intent extra; any field added to it
         * must be serializable too.
         */
        private int id;
        /**
         * The question's title.
         */
        private String headline;
        /**
         * May contain literal \n pairs for line breaks.
         */
        private String answer;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHeadline() {
            return headline;
        }

        public void setHeadline(String headline) {
            this.headline = headline;
        }

        /**
         * Returned raw; the literal \n pairs are left for the caller to turn into line breaks.
         */
        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
