/*
 * Serializable pairing of an order number with its tail amount.
 */
package com.rt.b2b.delivery.payment.bean;

import java.io.Serializable;

public class TailInfo implements Serializable {

    public String orderNo;

    public double tailAmount;

}
