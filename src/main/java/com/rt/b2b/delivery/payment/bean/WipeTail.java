/*
 * Tail totals for a set of orders, with a lookup that finds one order's TailInfo by its order
 * number.
 */
package com.rt.b2b.delivery.payment.bean;

import java.io.Serializable;
import java.util.ArrayList;

import lib.core.util.CollectionUtil;

public class WipeTail implements Serializable {

    public int isTail;

    public double tailAmountTotal;

    public ArrayList<TailInfo> tailList;

    /**
     * Scans tailList in order and returns the first entry whose orderNo equals the argument; an
     * argument CollectionUtil judges empty, or no match, gives null.
     */
    public TailInfo getTailInfo(String orderNo) {
        if (CollectionUtil.isEmpty(orderNo)) {
            return null;
        }
        for (TailInfo tailInfo : tailList) {
            if (orderNo.equals(tailInfo.orderNo)) {
                return tailInfo;
            }
        }
       return null;
    }

}
