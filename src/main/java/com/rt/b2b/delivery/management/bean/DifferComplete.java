/*
 * Serializable draft of difference entries for one order, so it can travel as an intent extra
 * between the edit screen and its caller.
 */
package com.rt.b2b.delivery.management.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DifferComplete implements Serializable {
    public ArrayList<GoodItem> orderGoods = new ArrayList<GoodItem>();
    public String orderNo;

    public static class GoodItem implements Serializable {
        public String goodName;
        public int isStandard;
        public float goodCount;
        public float maxCount;
        public String goodItemNo;
        public String goodBarcode;
        /**
         * Starts at 1 for each new item.
         */
        public float differenceCount = 1;
        /**
         * Null until set; the complete button refuses to submit while any item's reason is empty.
         */
        public String reason = null;
    }
}
