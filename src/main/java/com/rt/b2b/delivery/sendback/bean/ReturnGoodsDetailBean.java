/*
 * Mutable holder for returned goods, made of a list of entries that each pair an order number with
 * its list of goods lines.
 */
package com.rt.b2b.delivery.sendback.bean;

import java.util.ArrayList;

public class ReturnGoodsDetailBean {
    /**
     * Starts empty rather than null, so callers can add or iterate without a null check.
     */
    public ArrayList<DetailList> detailList = new ArrayList<>();

    public static class DetailList {
        public String orderNo;
        public ArrayList<OrderGoods> orderGoods = new ArrayList<>();
    }

    public static class OrderGoods {
        // 订单详情编号
        public String goodItemNo;
        // 商品条码
        public String goodBarcode;
        /**
         * Starts false, and nothing in this class sets it.
         */
        public boolean isFirst = false;
        // 商品名称
        public String goodName;
        // 商品规格
        public String goodSpec;
        // 商品数量
        public String goodCount;
        // 商品小计
        public String goodAmount;
        // 订单编号
        public String orderNo;
    }
}
