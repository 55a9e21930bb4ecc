/*
 * Contract a bound client uses to hand waybill records to the service.
 */
package com.example.luyuntong.service;

import com.example.luyuntong.bean.AllRecordBean;

import java.util.List;

public interface IMyBinder {
    void invokeMethodInMyService(List<AllRecordBean.DataBean> dataBeans);//供绑定方调用的接口方法

}
