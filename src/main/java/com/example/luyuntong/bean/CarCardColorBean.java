/*
 * Holds a list of plate colour names from a response, each wrapped in a bean whose only field is
 * cname.
 */
package com.example.luyuntong.bean;

import java.util.List;

/**
 * Response listing licence plate colours.
 */
public class CarCardColorBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One plate colour.
     */
    public static class DataBean {
        private String cname;

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }
    }
}
