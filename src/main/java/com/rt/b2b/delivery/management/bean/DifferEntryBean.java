/*
 * Response that lists an order's goods for difference entry.
 */
package com.rt.b2b.delivery.management.bean;

import com.rt.b2b.delivery.common.bean.ItemData;

import java.util.ArrayList;

import lib.core.net.ApiCallback;

public class DifferEntryBean extends ApiCallback<DifferEntryBean> {

    /**
     * The edit screen may replace this list with only the items whose barcode or item number
     * equals the search keyword.
     */
    public ArrayList<OrderGood> orderGoods = new ArrayList<OrderGood>();

    public static class OrderGood {
        public String goodName;
        public int isStandard;
        public float goodCount;
        public String goodItemNo;
        public String goodBarcode;
        /**
         * Starts at 0.
         */
        public float differCount = 0;
        public String reason = null;

        public ItemData selectPayItem;
    }
}
