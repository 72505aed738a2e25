package com.rt.b2b.delivery.payment.bean;

import java.io.Serializable;

/**
 * 签收订单状态
 */
public class SignOrderInfo implements Serializable {

    /**
     * 订单号
     */
    public String orderNo;

    /**
     * 应收
     */
    public double receivables;

    /**
     * 实收
     */
    public double cashReceipts;

    /**
     * 支付方式
     */
    public int payType;

    /**
     * 少款
     */
    public float differenceAmount;

    /**
     * 是否差异
     */
    public int isDiscrepancy;

    /**
     * 是否可编辑支付方式
     */
    public int isPayEdit;

}
