/*
 * Serializable result of a successful sign-off: order and box counts, payment and transport
 * identifiers, the signing store's name, and one SignOrderInfo payment row per order.
 */
package com.rt.b2b.delivery.payment.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 签收成功数据结构
 */
public class SignBean implements Serializable {

    /**
     * 总数量
     */
    public int orderCounts;

    /**
     * 扫码签收无原品箱数量
     */
    public int nonOriginalBoxes;

    /**
     * 扫码签收有原品箱数量
     */
    public int originalBoxes;

    /**
     * Order numbers held together in one string, alongside the per-order rows kept in orderPays.
     */
    public String orderNos;

    /**
     * 支付单号
     */
    public String payNo;

    /**
     * 支付码
     */
    public String scanCode;

    /**
     * 运输车次
     */
    public String transNo;

    /**
     * 签收门店
     */
    public String stationName;

    /**
     * 支付列表
     */
    public ArrayList<SignOrderInfo> orderPays;
}
