/*
 * Holds a list of bank cards from a response. Each card has an id, a bank name, a card number and
 * an in-use flag, which AddBankCardFootAdapter shows as a label.
 */
package com.example.luyuntong.bean;

import java.util.List;

/**
 * Response listing the driver's bank cards.
 */
public class BankCardItemBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One bank card.
     */
    public static class DataBean {
        private int id;
        /**
         * The bank's name.
         */
        private String banktype;
        /**
         * Shown as received, with no masking or formatting.
         */
        private String cardnumber;
        /**
         * "1" for the card in use, "0" otherwise.
         */
        private String ifuse;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBanktype() {
            return banktype;
        }

        public void setBanktype(String banktype) {
            this.banktype = banktype;
        }

        public String getCardnumber() {
            return cardnumber;
        }

        public void setCardnumber(String cardnumber) {
            this.cardnumber = cardnumber;
        }

        /**
         * The flag is a string, not a boolean. The card list compares it with "1", so any other
         * value, null included, reads as not in use.
         */
        public String getIfuse() {
            return ifuse;
        }

        public void setIfuse(String ifuse) {
            this.ifuse = ifuse;
        }
    }
}
