package com.example.luyuntong.config;

import com.example.luyuntong.bean.AllRecordBean;
import com.example.luyuntong.bean.LoginBean;
import com.example.luyuntong.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide state and constants.
 */
public class Const {
    /** The session; restored from the saved login info at start. */
    public static LoginBean loginBean;
    /**
     * Static, so it lasts only as long as the process; unlike loginBean, nothing here restores it
     * at start.
     */
    public static UserInfoBean userInfoBean;
    /** The in-transit waybills whose positions LocService uploads. */
    public static List<AllRecordBean.DataBean> dataBeans = new ArrayList<>();
    /** Position upload interval in ms; the location platform's answers replace it. */
    public static long Interval = 60 * 1000;
    /**
     * The app id WXEntryActivity passes to createWXAPI.
     */
    public static final String wxappid = "YOUR_WX_APP_ID";
    /** AES key (16 characters) for the password sent at login; the back end decrypts with it. */
    public static final String Encode = "LuNmfJhkfDveWby0";
}
