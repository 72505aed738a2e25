/*
 * Serializable input pairing an order number with an amount.
 */
package com.rt.b2b.delivery.payment.bean;

import java.io.Serializable;

/**
 * 传入尾数参数
 */
public class TailParam implements Serializable {

    public String orderNo;

    public double amount;

}
