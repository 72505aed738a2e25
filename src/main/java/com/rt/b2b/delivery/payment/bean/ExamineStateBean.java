/*
 * Holds a list of orders, each pairing an order number with an integer isCheck flag.
 */
package com.rt.b2b.delivery.payment.bean;

import java.util.ArrayList;

/**
 * 审核状态
 */

public class ExamineStateBean {

    public ArrayList<OrderInfo> list;

    public static class OrderInfo {

        public int isCheck;

        public String orderNo;
    }
}
