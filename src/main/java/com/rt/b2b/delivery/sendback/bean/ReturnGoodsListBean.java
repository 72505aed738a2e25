/*
 * Holder for a list of stations, each with contact details, coordinates, an order count,
 * order-number strings, and strings and split-order id items for selected orders.
 */
package com.rt.b2b.delivery.sendback.bean;

import com.rt.b2b.delivery.management.bean.OrderIdItem;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsListBean {
    /**
     * Starts empty rather than null, so callers can iterate without a null check.
     */
    public ArrayList<RefundList> refundList = new ArrayList<>();

    public static class RefundList {
        // 经销商名称
        public String stationName;
        // 经销商编号
        public String stationNo;
        // 经销商地址
        public String address;
        // 经销商电话
        public String telphone;
        // 经纬度
        public String longitude;
        public String latitude;
        public int orderCounts;
        public String orderNos;
        // 距离
        public String distance;
        // 选中订单的拼接字符串，用于展示
        public String selectedOrderStringForShow = "";
        // 所有选中的订单id的字符串
        public String allSelectedOrderString = "";
        // 所属当前经销商的所有选中订单的拆单id
        public List<OrderIdItem> splitOrderIdList;
    }
}
