package com.rt.b2b.delivery.common.bean;

public class HomeBean {
    public String refreshTime;    //更新时间
    public String waitPickup;     //待取件
    public String waitDelivery;  //待发货
    public String waitRefund;   //待取退货
    /**
     * The default list "20,40,30" matches HomeMenu ids delivery, return and business, comma
     * separated.
     */
    public String functions= "20,40,30"; //首页功能
    public int messageCount; //未读消息数目
}
