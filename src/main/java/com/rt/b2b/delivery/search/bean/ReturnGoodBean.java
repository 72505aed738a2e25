/*
 * Return-record list response: a BDResponse typed on itself that carries a total count and rows of
 * refund number, time and store name.
 */
package com.rt.b2b.delivery.search.bean;

import com.rt.b2b.delivery.common.bean.BDResponse;

import java.util.ArrayList;

public class ReturnGoodBean extends BDResponse<ReturnGoodBean> {
	public ArrayList<RefundItem> results = new ArrayList<RefundItem>();
	public int total;//:总数
	public static class RefundItem{
		public String refundNo;//: 打单编号
		public String refundTime;//: 时间
		public String stationName;//: 门店名称
	}
}
