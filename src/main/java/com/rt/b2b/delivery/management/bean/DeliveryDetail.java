/*
 * Plain data holder for a pickup order summary: station data, box counts, location and a list of
 * orders, each with its goods.
 */
package com.rt.b2b.delivery.management.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 取货订单汇总详情
 */
public class DeliveryDetail {

    public static class OrderDetail {
        public String orderNo = "";
        public int isNeedCheck;//0代表不需要，1代表需要
        public ArrayList<TelvoZa> orderGoods = new ArrayList<>();
    }


    public static  class TelvoZa {
        public String goodItemNo = "";
        public String goodBarCode = "";//条形码
        public String goodName = "";
        public String goodAmount = "";
        /**
         * Unlike the other string fields, goodCount has no default and stays null unless it is
         * set.
         */
        public String goodCount;

        public String orderNo = "";
    }

    public String stationName = "";//站名称
    public String orderNos = "";//订单列表
    public int orderCounts;
    public int originalBoxes;//正常整箱数
    public int nonOriginalBoxes;//单品拆箱数

    public String telphone = "";//电话号码
    public String longitude = "";
    public String latitude = "";

    public String distance = "";

    public ArrayList<OrderDetail> detailList = new ArrayList<>();

    public String selectedOrderStringForShow = "";//显示在页面上
    public String allSelectedOrderString = "";

    /**
     * Has no default, so it is null until something fills it.
     */
    public List<OrderIdItem> splitOrderIdList;//这里面是所有订单列表结构

}
