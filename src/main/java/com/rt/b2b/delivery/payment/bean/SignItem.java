/*
 * One order's sign-off record: order number, integer order state, and operation and upload times
 * kept as strings, all set through the single constructor.
 */
package com.rt.b2b.delivery.payment.bean;

public class SignItem {

    public SignItem(String orderNo, int ordState, String operateTime, String uploadTime) {
        this.orderNo = orderNo;
        this.ordState = ordState;
        this.operateTime = operateTime;
        this.uploadTime = uploadTime;
    }

    public String orderNo; //订单号

    /**
     * 订单状态
     */
    public int ordState;

    //操作日期
    public String operateTime;

    //上传时间
    public String uploadTime;

}
