package com.rt.b2b.delivery.payment.bean;

/**
 * 支付订单明细
 */
public class PayOrderInfo {

    public String orderNo;

    /**
     * Tail amount for this order. isTail starts at 0 unless it is set.
     */
    public double tailAmount;

    public int isTail = 0;

    /**
     * 支付方式：1 现金 2 支付宝 3 微信 ....
     */
    public int payType;

    /**
     * 支付金额
     */
    public double payAmount;

    /**
     * 支付单号
     */
    public String batchNo;

    /**
     * 支付账号
     */
    public String payAccount;

    /**
     * 支付时间
     */
    public Long payTime;

    /**
     * 上传时间
     */
    public Long uploadTime;

}
