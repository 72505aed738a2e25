package com.rt.b2b.delivery.search.bean;

import java.util.ArrayList;

/**
 * Holds payment totals per channel plus daily rows. Every amount is a float, so sums can carry
 * rounding error.
 */
public class QueryPayBean {
	public int totalCount;//：数据总条数
	public float totalCash;//：现金合计
	public float totalAlipay;//：支付宝合计
	public float totalAmount;//：收款合计
	public float totalWeChat;//：微信合计
	public float totalTransfer;//：转账合计
	public float totalCard;//：刷卡合计
	public ArrayList<Item> results = new ArrayList<Item>();;
	public static class Item{
		public float payCash;//：现金
		public float payTotal;//：总计
		public float payWeChat;//：微信
		public String payDay;//：日期
		public float payCard;//：刷卡
		public float payTransfer;//：转账
		public float payAlipay;//：支付宝
	}
}
