/*
 * Holds a difference-detail result: float quantity and amount totals, an item count, and per-good
 * rows; results starts as an empty list rather than null.
 */
package com.rt.b2b.delivery.search.bean;

import java.util.ArrayList;

public class DifferDetailBean {
    public float totalCount;//：差异数量合计
    public int total;//：商品总条数
    public float totalAmount;//：差异金额合计
    public ArrayList<Item> results = new ArrayList<Item>();;//：查询结果列表
    public static class Item{
        public String differenceReason;//：差异说明
        public String goodNo;//：商品代码
        public float goodCount;//：差异数量
        public String goodName;//：商品名称
        public float goodAmount;// 差异金额
    }
}
