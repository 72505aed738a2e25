/*
 * Signed-order query page; unlike the other result beans here, results is not pre-initialised, so
 * it stays null until assigned.
 */
package com.rt.b2b.delivery.search.bean;

import java.util.List;

public class SignOrderQueryBean {

	public int total;
	public List<ResultsBean> results;

	public static class ResultsBean {

		public String signTime;
		public String orderNo;
		public String stationName;
		public double payAmount;
		public int payType;  //:支付方式
	}
}
