package com.example.luyuntong.bean;

/**
 * Login response; the whole bean is saved as the session and restored from it.
 */
public class LoginBean {

    /**
     * Stays null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The logged-in driver.
     */
    public static class DataBean {
        private String userid;
        /**
         * "1" while the account has no password yet, "0" once one is set.
         */
        private String status;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * A string flag, so compare it with "1" or "0"; null matches neither.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
