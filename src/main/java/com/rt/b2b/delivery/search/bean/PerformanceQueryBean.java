/*
 * Holds a page of per-day delivery performance rows with a total count; results starts empty
 * rather than null.
 */
package com.rt.b2b.delivery.search.bean;

import java.util.ArrayList;

public class PerformanceQueryBean {
	 public ArrayList<PerformanceItem> results = new ArrayList<PerformanceItem>();;//：查询结果列表
	 public int total;//:总数
	 public static class PerformanceItem{
		 public String queryDay;//：送货日期
		 public int orderCount;//：完成送货单数
		 public int stationCount;//：签收超市个数
	 }
}
