/*
 * Holds a response that lists waybill records: a message, status code, count, token and a list of
 * DataBean rows, each with route codes, place text, status strings and goods lines.
 * getShippingNoteInfo turns a row into a ShippingNoteInfo by refreshing one cached instance from
 * the row's current fields on each call. AllRecordBean, DataBean and GoodsInfoBean all implement
 * Serializable, so a whole response, rows and goods included, can go through Java serialization.
 */
package com.example.luyuntong.bean;

import java.io.Serializable;
import java.util.List;

public class AllRecordBean implements Serializable {

    /**
     * msg : 获取轨迹成功！
     * code : 0
     * count : 6
     * token : null
     */

    private String msg;
    private int code;
    /**
     * count is a separate field and nothing here checks it against the size of data.
     */
    private int count;
    private String token;
    /**
     * Stays null until setData is called or the response fills it.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * One waybill row. Every field except id is text and is stored exactly as received.
     */
    public static class DataBean implements Serializable {


        /**
         * id : 3
         * waybillcode : LYT20210508100049059007752
         * putCode : 210000
         * gutCode : 130000
         * ifsendout : 3
         * dispatchtime : 2021-05-11
         * waybillstatus : 0A
         * waybillauditstatus : 进行中
         * putUrl : 中国沈阳
         * gutUrl : 中国石家庄
         * goodsInfo : [{"wayweight":"23","goodsname":"大米"}]
         */

        private int id;
        private String waybillcode;
        private String putCode;
        private String gutCode;
        /**
         * ifsendout, waybillstatus and waybillauditstatus are kept as raw strings; nothing here
         * turns them into states.
         */
        private String ifsendout;
        private String dispatchtime;
        /**
         * realname and licenseplate are not in the sample above, so they stay null whenever a
         * response leaves them out.
         */
        private String realname;
        private String licenseplate;
        private String waybillstatus;
        private String waybillauditstatus;
        private String gutUrl;
        private String putUrl;
        private List<GoodsInfoBean> goodsInfo;

        public String getIfsendout() {
            return ifsendout;
        }

        public void setIfsendout(String ifsendout) {
            this.ifsendout = ifsendout;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getLicenseplate() {
            return licenseplate;
        }

        public void setLicenseplate(String licenseplate) {
            this.licenseplate = licenseplate;
        }

        public String getGutUrl() {
            return gutUrl;
        }

        public void setGutUrl(String gutUrl) {
            this.gutUrl = gutUrl;
        }

        public String getDispatchtime() {
            return dispatchtime;
        }

        public void setDispatchtime(String dispatchtime) {
            this.dispatchtime = dispatchtime;
        }

        public String getWaybillstatus() {
            return waybillstatus;
        }

        public void setWaybillstatus(String waybillstatus) {
            this.waybillstatus = waybillstatus;
        }

        public String getPutUrl() {
            return putUrl;
        }

        public void setPutUrl(String putUrl) {
            this.putUrl = putUrl;
        }

        public String getWaybillauditstatus() {
            return waybillauditstatus;
        }

        public void setWaybillauditstatus(String waybillauditstatus) {
            this.waybillauditstatus = waybillauditstatus;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        public String getWaybillcode() {
            return waybillcode;
        }

        public void setWaybillcode(String waybillcode) {
            this.waybillcode = waybillcode;
        }


        public String getPutCode() {
            return putCode;
        }

        public void setPutCode(String putCode) {
            this.putCode = putCode;
        }

        public String getGutCode() {
            return gutCode;
        }

        public void setGutCode(String gutCode) {
            this.gutCode = gutCode;
        }

        /**
         * Cached note. It is not transient, so it is serialized along with the row.
         */
        private ShippingNoteInfo shippingNoteInfo;

        public ShippingNoteInfo getShippingNoteInfo() {
            // Created on first use, and the same instance is returned on every later call.
            if (shippingNoteInfo == null) {
                shippingNoteInfo = new ShippingNoteInfo();
            }
            // The six fields below are rewritten on each call, so changes made through this row's
            // setters show up in the next result. Any other property a caller set on the cached
            // note is not reset here.
            shippingNoteInfo.setShippingNoteNumber(getWaybillcode());
            // Every row gets the fixed serial number "0000".
            shippingNoteInfo.setSerialNumber("0000");
            // The put fields feed the start side and the gut fields feed the end side. putCode and
            // putUrl become the start subdivision code and location text, and gutCode and gutUrl
            // become the end ones.
            shippingNoteInfo.setStartCountrySubdivisionCode(getPutCode());
            shippingNoteInfo.setEndCountrySubdivisionCode(getGutCode());
            shippingNoteInfo.setStartLocationText(getPutUrl());
            shippingNoteInfo.setEndLocationText(getGutUrl());
            return shippingNoteInfo;
        }

        /**
         * wayweight is text, so any arithmetic on it needs parsing first. A null or non-numeric
         * value would make Integer.parseInt throw.
         */
        public static class GoodsInfoBean implements Serializable {
            /**
             * wayweight : 23
             * goodsname : 大米
             */

            private String wayweight;
            private String goodsname;

            public String getWayweight() {
                return wayweight;
            }

            public void setWayweight(String wayweight) {
                this.wayweight = wayweight;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }
        }
    }
}
