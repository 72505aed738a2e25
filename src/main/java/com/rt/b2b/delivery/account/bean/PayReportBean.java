/*
 * Plain holder of payment amounts and a refresh time, all kept as strings, with no behaviour.
 */
package com.rt.b2b.delivery.account.bean;

public class PayReportBean {

    public String weChatAmount;
    public String aliPayAmount;
    public String cashAmount;
    public String cardAmount;
    public String totalAmount;
    public String transferAmount;
    public String differenceAmount;
    public String refreshTime;
}
