/*
 * Menu entry with icon resource id, name and type; the constants are type codes, matching
 * HomeBean's default functions "20,40,30".
 */
package com.rt.b2b.delivery.common.bean;

public class HomeMenu {
    public int resId;
    public String menuName;
    public String type;
    public static final String DELIVERY_MANAGE = "20";   //送货管理
    public static final String RETURN_MANAGE = "40";   //退货管理
    public static final String BUSINESS_QUERY = "30";   //业绩查询
    //可扩展 功能id
}
