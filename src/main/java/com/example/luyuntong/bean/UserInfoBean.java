/*
 * Holds the driver-profile answer: an outer object wraps one nested DataBean with name, phone
 * number and avatar, each reached through a getter and setter pair.
 */
package com.example.luyuntong.bean;

/**
 * Response of the driver profile request.
 */
public class UserInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The driver's profile.
     */
    public static class DataBean {
        /**
         * The underscore is kept in the accessors too (getUser_name), so the bean property name
         * stays "user_name".
         */
        private String user_name;
        private String phonenumber;
        private String avatar;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public void setPhonenumber(String phonenumber) {
            this.phonenumber = phonenumber;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
