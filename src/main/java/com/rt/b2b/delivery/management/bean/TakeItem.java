/*
 * Plain holder for one order's upload parameters, all set once through the constructor.
 */
package com.rt.b2b.delivery.management.bean;

/**
 * 上传订单的参数
 */
public class TakeItem {

    //订单号
    public String orderNo;
    public int ordState;

    //操作时间
    public String operateTime;

    //最后上传时间
    public String uploadTime;

    public TakeItem(String orderNo,
                    int ordState,
                    String operateTime,
                    String uploadTime){
        this.orderNo = orderNo;
        this.ordState = ordState;
        this.operateTime = operateTime;
        this.uploadTime = uploadTime;
    }
}
