/*
 * Holds a list of banks from a response. Each bank carries a code and a name as separate strings,
 * with nothing in the bean linking one to the other.
 */
package com.example.luyuntong.bean;

import java.util.List;

/**
 * Response listing the banks a card can belong to.
 */
public class CardTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One bank.
     */
    public static class DataBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
