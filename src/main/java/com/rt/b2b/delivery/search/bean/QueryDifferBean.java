/*
 * Difference-order query result whose totals and per-order counts and amounts are strings, not
 * numbers; it extends ApiCallback typed on itself, so each instance is also a callback for its own
 * type.
 */
package com.rt.b2b.delivery.search.bean;

import java.util.ArrayList;

import lib.core.http.ApiCallback;

public class QueryDifferBean extends ApiCallback<QueryDifferBean>{
	public String totalCount;//：差异数量合计
	public int total;//：商品总条数
	public String totalAmount;//：差异金额合计
	public ArrayList<QueryDifferResult> results = new ArrayList<QueryDifferResult>();;//：查询结果列表
	
	public static  class QueryDifferResult{
		public String orderNo;//：送货单号
		public String differenceNo;//：差异单号
		public String differenceCount;//：差异商品总数
		public String differenceAmount;//：差异金额合计
	}
}
