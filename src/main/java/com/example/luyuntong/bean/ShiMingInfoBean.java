/*
 * Holds a real-name verification answer as plain beans: an outer object wraps one nested DataBean
 * with the submitted name, ID number and three photo fields. Each field is reached only through
 * its getter and setter pair.
 */
package com.example.luyuntong.bean;

/**
 * Real-name verification response; data is null until the driver has submitted it.
 */
public class ShiMingInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The submitted identity data; the three photos are URLs.
     */
    public static class DataBean {
        /**
         * Property names come from the accessors, for example getIdnumber gives "idnumber".
         * Renaming a field together with its accessors therefore changes the key that a
         * bean-mapping library such as fastjson binds it to.
         */
        private String realname;
        private String idnumber;
        private String identityFront;
        private String identityReverseSide;
        private String driverPhoto;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getIdnumber() {
            return idnumber;
        }

        public void setIdnumber(String idnumber) {
            this.idnumber = idnumber;
        }

        public String getIdentityFront() {
            return identityFront;
        }

        public void setIdentityFront(String identityFront) {
            this.identityFront = identityFront;
        }

        public String getIdentityReverseSide() {
            return identityReverseSide;
        }

        public void setIdentityReverseSide(String identityReverseSide) {
            this.identityReverseSide = identityReverseSide;
        }

        public String getDriverPhoto() {
            return driverPhoto;
        }

        public void setDriverPhoto(String driverPhoto) {
            this.driverPhoto = driverPhoto;
        }
    }
}
