/*
 * Response to a difference submission, typed through ApiCallback, carrying station totals and
 * per-order payment data.
 */
package com.rt.b2b.delivery.management.bean;

import java.util.ArrayList;

import lib.core.net.ApiCallback;

public class DifferCompleteBean extends ApiCallback<DifferCompleteBean> {
    public int orderCounts;
    public int originalBoxes;
    public int nonOriginalBoxes;
    public String stationName;
    public String orderNos;
    /**
     * The edit screen copies each OrderPay into a SignOrderInfo, leaving out isSellOnCredit.
     */
    public ArrayList<OrderPay> orderPays = new ArrayList<OrderPay>();

    public static class OrderPay {

        public String orderNo;
        public double receivables;
        public float differenceAmount;
        public double cashReceipts;

        public int isSellOnCredit;
        public int isPayEdit;
        public int isDiscrepancy;

        public int payType;
    }
}
