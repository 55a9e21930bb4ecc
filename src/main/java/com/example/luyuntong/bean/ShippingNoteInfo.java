package com.example.luyuntong.bean;

import java.io.Serializable;

/**
 * 运单信息托运人和承运人信息类
 *
 */
public class ShippingNoteInfo extends com.hdgq.locationlib.entity.ShippingNoteInfo implements Serializable {
}
