/*
 * Plain data holder for store, delivery-order and difference-order counts plus a refresh time
 * string.
 */
package com.rt.b2b.delivery.search.bean;

public class BusinessQureyBean {
    public int stationCount;//：门店总数
    public int deliveryCount;//：送货单总数
    public int differenceCount;//: 差异单总数
    public String refreshTime;//: 数据刷新时间
}
