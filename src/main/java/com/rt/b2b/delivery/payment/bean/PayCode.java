/*
 * Integer constants for payment methods, numbered 0 to 6 with 0 meaning unknown; interface fields
 * are implicitly public static final.
 */
package com.rt.b2b.delivery.payment.bean;

public interface PayCode {

    int UNKNOWN = 0;
    /**
     * 现金
     */
    int CASH = 1;
    /**
     * 支付宝
     */
    int ALI_PAY = 2;
    /**
     * 微信
     */
    int WECHAT_PAY = 3;
    /**
     * 银联
     */
    int UNION_PAY = 4;
    /**
     * 赊销
     */
    int SELL_ON_CREDIT = 5;
    /**
     * 转账
     */
    int TRANSFER_ACCOUNTS = 6;

}
