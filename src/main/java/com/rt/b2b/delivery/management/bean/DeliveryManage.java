/*
 * Plain data holder for the dispatch lists. takeList holds pickup entries and deliveryList holds
 * delivery entries with their per-order amounts; tabType tells which tab the data is for.
 */
package com.rt.b2b.delivery.management.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 派单
 */
public class DeliveryManage {

    public static class SendDetail {
        public String stationName = "";//站名称
        public String orderNos = "";//订单列表
        public int orderCounts;

        public int isNeedCheck;

        public int originalBoxes;//正常整箱数
        public int nonOriginalBoxes;//单品拆箱数

        public int isDiscrepancy;//订单差异 0.否 1.是
        public int isPayEdit;//是否修改付款 0.否 1.是

        public String telphone = "";//电话号码
        public String address = "";//地址
        public String longitude = "";
        public String latitude = "";

        /**
         * Source for OrderIdItem.makeOrderListForSelect, which turns each entry into a selected
         * OrderIdItem and adds its amount to selectedAmount.
         */
        public ArrayList<OrderSum> payDetails = new ArrayList<>();//订单集合

        public String selectedOrderStringForShow = "";//显示在页面上
        public String allSelectedOrderString = "";
        public String stationNo = "";

        /**
         * Null until makeOrderListForSelect builds it.
         */
        public List<OrderIdItem> splitOrderIdList;//这里面是所有订单列表结构

        /**
         * Sum of the parsed payDetails amounts; makeOrderListForSelect resets it and sums it
         * again.
         */
        public double selectedAmount;
    }

    public static class OrderSum {
        public String orderNo;//订单号
        /**
         * Stored as text; a value that fails to parse counts as 0 in selectedAmount.
         */
        public String amount;//钱数
    }

    /**
     * 接货
     */
    public static class TakeDetail {
        public String stationName = "";//站名称
        public String stationNo = "";//站号
        public String orderNos = "";//订单列表
        public int orderCounts;
        public int originalBoxes;//正常整箱数
        public int nonOriginalBoxes;//单品拆箱数

        public String telphone = "";//电话号码
        public String address = "";//地址

        public List<OrderIdItem> splitOrderIdList;//这里面是所有订单列表结构
        public String selectedOrderStringForShow = "";//显示在页面上
        public String allSelectedOrderString = "";

        public String distance = "";

    }

    /**
     * True only when tabType is 1, which is also its default.
     */
    public boolean dataTabType() {
        return tabType == 1;
    }

    public int tabType = 1;

    //接货
    public int takeOrdCount;//订单数
    public int waitTake;//待接货
    public ArrayList<TakeDetail> takeList = new ArrayList<>();

    //派送
    public int deliveryOrdCount;//待派订单数
    public int waitDelivery;//已接订单数
    public ArrayList<SendDetail> deliveryList = new ArrayList<>();
}
