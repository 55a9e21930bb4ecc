/*
 * Holds a list of vehicle type names from a response, each wrapped in a bean whose only field is
 * typename.
 */
package com.example.luyuntong.bean;

import java.util.List;

/**
 * Response listing vehicle types.
 */
public class CarTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One vehicle type.
     */
    public static class DataBean {
        private String typename;

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }
}
