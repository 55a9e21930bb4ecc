/*
 * Holds a list of vehicle energy type names from a response, each wrapped in a bean whose only
 * field is cname.
 */
package com.example.luyuntong.bean;

import java.util.List;

/**
 * Response listing vehicle energy types.
 */
public class CarNengYuanBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One energy type.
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
