package com.rt.b2b.delivery.payment.bean;

/**
 * 支付状态
 */
public class PayStateBean {

    /**
     * 支付状态
     */
    public int payState;

    /**
     * 支付状态
     */
    public String payMsg;

}
