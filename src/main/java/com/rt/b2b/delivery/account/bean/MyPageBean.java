/*
 * Plain holder for counts and amounts stored as strings, plus messageCount as an int that stays 0
 * unless assigned.
 */
package com.rt.b2b.delivery.account.bean;

public class MyPageBean {

    public String todayCount;
    public String thisMonthCount;
    public String lastMonthCount;
    public String weChatAmount;
    public String aliPayAmount;
    public String cashAmount;
    public String cardAmount;
    public String totalAmount;
    public String transferAmount;
    public String differenceAmount;
    public String waitPickup;
    public String onDelivery;
    public int messageCount;

}
