/*
 * Holds an order number and an integer order state as public fields.
 */
package com.rt.b2b.delivery.sendback.bean;

public class OrderListParam {
    public String orderNo;
    // 订单状态
    public int ordState;
}
