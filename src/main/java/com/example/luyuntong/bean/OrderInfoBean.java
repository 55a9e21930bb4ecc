/*
 * Holds the response for a single order's details: msg, code and token wrap one DataBean rather
 * than a list. DataBean carries the waybill code, a set of time strings, two groups of address
 * parts, names and phones prefixed put and gut, a goods number and a list of GoodsInfoBean lines
 * with name, quantity, weight, volume and unit price. Apart from id, every value is text stored
 * exactly as received; nothing here parses, checks or combines values. Unlike AllRecordBean, none
 * of these classes implements Serializable.
 */
package com.example.luyuntong.bean;

import java.util.List;

public class OrderInfoBean {

    /**
     * msg : 请求成功！
     * code : 0
     * token : null
     */

    private String msg;
    /**
     * code is a primitive int, so if the response omits it the field stays 0, the same value shown
     * in the sample. A missing code therefore cannot be told apart from 0 by this field alone.
     */
    private int code;
    /**
     * Stays null until set, so callers must check it before reading any order field.
     */
    private DataBean data;
    /**
     * Held as a String; the sample shows it as null.
     */
    private String token;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Details of one order. Field names mirror the keys in the sample response above.
     */
    public static class DataBean {
        /**
         * id : 1
         * waybillcode : LYT202105081711039663113
         * pickuptime : 2021-05-14 09:00
         * setouttime : --
         * arrivetime : 2021-05-18 09:00
         * signfortime : --
         * putUrl : 中国天津
         * gutUrl : 中国天津
         * putProvinceUrl : 天津市
         * gutProvinceUrl : 天津市
         * putcountyUrl : 天津市
         * gutcountyUrl : 天津市
         * taketime : --
         * gutCityUrl : 河北区（天津）
         * putCityUrl : 天津市
         * goodsnumber : div
         * goodsInfo : [{"goodsname":"鞋子","wayquantity":"119","wayweight":"11","wayvolume":"2","wayunitprice":"1212"}]
         */

        private int id;
        private String waybillcode;
        /**
         * All time fields are plain text. The sample mixes full date-time strings with "--" for
         * some of them, so code that parses these must handle that placeholder as well as null.
         */
        private String pickuptime;
        private String setouttime;
        private String arrivetime;
        private String signfortime;
        private String putUrl;
        private String gutUrl;
        /**
         * Address parts come in matching put and gut pairs for province, city, county and full
         * address. The sample shows that a city value need not be a bare city name.
         */
        private String putProvinceUrl;
        private String gutProvinceUrl;
        private String putcountyUrl;
        private String gutcountyUrl;
        private String taketime;
        private String gutCityUrl;
        private String putCityUrl;
        /**
         * gutAddressUrl, putAddressUrl, gutName, gutPhone, putName, putPhone and dispatchtime are
         * not in the sample, so they stay null whenever a response leaves them out.
         */
        private String gutAddressUrl;
        private String putAddressUrl;
        /**
         * Kept as a String. The sample value is not numeric, so it should not be parsed as a
         * count.
         */
        private String goodsnumber;
        private String gutName;
        private String gutPhone;
        private String dispatchtime;
        private String putName;
        private String putPhone;
        /**
         * Null when the response has no goodsInfo key.
         */
        private List<GoodsInfoBean> goodsInfo;

        public String getGutUrl() {
            return gutUrl;
        }

        public void setGutUrl(String gutUrl) {
            this.gutUrl = gutUrl;
        }

        public String getPickuptime() {
            return pickuptime;
        }

        public void setPickuptime(String pickuptime) {
            this.pickuptime = pickuptime;
        }

        public String getSetouttime() {
            return setouttime;
        }

        public void setSetouttime(String setouttime) {
            this.setouttime = setouttime;
        }

        public String getPutProvinceUrl() {
            return putProvinceUrl;
        }

        public void setPutProvinceUrl(String putProvinceUrl) {
            this.putProvinceUrl = putProvinceUrl;
        }

        public String getGutName() {
            return gutName;
        }

        public void setGutName(String gutName) {
            this.gutName = gutName;
        }

        public String getDispatchtime() {
            return dispatchtime;
        }

        public void setDispatchtime(String dispatchtime) {
            this.dispatchtime = dispatchtime;
        }

        public String getPutUrl() {
            return putUrl;
        }

        public void setPutUrl(String putUrl) {
            this.putUrl = putUrl;
        }

        public String getArrivetime() {
            return arrivetime;
        }

        public void setArrivetime(String arrivetime) {
            this.arrivetime = arrivetime;
        }

        public String getGutAddressUrl() {
            return gutAddressUrl;
        }

        public void setGutAddressUrl(String gutAddressUrl) {
            this.gutAddressUrl = gutAddressUrl;
        }

        public String getWaybillcode() {
            return waybillcode;
        }

        public void setWaybillcode(String waybillcode) {
            this.waybillcode = waybillcode;
        }



        public String getPutCityUrl() {
            return putCityUrl;
        }

        public void setPutCityUrl(String putCityUrl) {
            this.putCityUrl = putCityUrl;
        }

        public String getPutAddressUrl() {
            return putAddressUrl;
        }

        public void setPutAddressUrl(String putAddressUrl) {
            this.putAddressUrl = putAddressUrl;
        }

        public String getPutcountyUrl() {
            return putcountyUrl;
        }

        public void setPutcountyUrl(String putcountyUrl) {
            this.putcountyUrl = putcountyUrl;
        }

        public String getPutName() {
            return putName;
        }

        public void setPutName(String putName) {
            this.putName = putName;
        }

        public String getGutPhone() {
            return gutPhone;
        }

        public void setGutPhone(String gutPhone) {
            this.gutPhone = gutPhone;
        }

        public String getTaketime() {
            return taketime;
        }

        public void setTaketime(String taketime) {
            this.taketime = taketime;
        }

        public String getGutcountyUrl() {
            return gutcountyUrl;
        }

        public void setGutcountyUrl(String gutcountyUrl) {
            this.gutcountyUrl = gutcountyUrl;
        }

        public String getPutPhone() {
            return putPhone;
        }

        public void setPutPhone(String putPhone) {
            this.putPhone = putPhone;
        }

        public String getGutCityUrl() {
            return gutCityUrl;
        }

        public void setGutCityUrl(String gutCityUrl) {
            this.gutCityUrl = gutCityUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGutProvinceUrl() {
            return gutProvinceUrl;
        }

        public void setGutProvinceUrl(String gutProvinceUrl) {
            this.gutProvinceUrl = gutProvinceUrl;
        }

        public String getGoodsnumber() {
            return goodsnumber;
        }

        public void setGoodsnumber(String goodsnumber) {
            this.goodsnumber = goodsnumber;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it also change this
         * bean.
         */
        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
            this.goodsInfo = goodsInfo;
        }



        public String getSignfortime() {
            return signfortime;
        }

        public void setSignfortime(String signfortime) {
            this.signfortime = signfortime;
        }

        /**
         * One goods line. Quantity, weight, volume and unit price are all text, so any arithmetic
         * needs parsing first. For example, Integer.parseInt("119") gives 119, but a null or
         * non-numeric value throws NumberFormatException. Nothing here computes totals from these
         * values.
         */
        public static class GoodsInfoBean {
            /**
             * goodsname : 鞋子
             * wayquantity : 119
             * wayweight : 11
             * wayvolume : 2
             * wayunitprice : 1212
             */

            private String goodsname;
            private String wayquantity;
            private String wayweight;
            private String wayvolume;
            /**
             * Unit price is text like the other values; the sample uses a whole number, but
             * nothing here enforces a format.
             */
            private String wayunitprice;

            public String getWayweight() {
                return wayweight;
            }

            public void setWayweight(String wayweight) {
                this.wayweight = wayweight;
            }

            public String getWayvolume() {
                return wayvolume;
            }

            public void setWayvolume(String wayvolume) {
                this.wayvolume = wayvolume;
            }

            public String getWayquantity() {
                return wayquantity;
            }

            public void setWayquantity(String wayquantity) {
                this.wayquantity = wayquantity;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public String getWayunitprice() {
                return wayunitprice;
            }

            public void setWayunitprice(String wayunitprice) {
                this.wayunitprice = wayunitprice;
            }
        }
    }
}
