package com.rt.b2b.delivery.payment.bean;

/**
 * 扫码支付返回信息
 */

public class PayResultBean {

    /**
     * 支付状态
     */
    public String payMsg;

}
