package com.rt.b2b.delivery.data.remote.net.business;

import com.rt.b2b.delivery.data.remote.dto.business.DifferDetailParam;
import com.rt.b2b.delivery.data.remote.dto.business.QueryBusinessBeanParam;
import com.rt.b2b.delivery.data.remote.dto.business.QueryDifferenceParam;
import com.rt.b2b.delivery.data.remote.dto.business.QueryPayParam;
import com.rt.b2b.delivery.data.remote.dto.business.QueryPerformanceParam;
import com.rt.b2b.delivery.data.remote.dto.business.ReturnGoodsParam;
import com.rt.b2b.delivery.data.remote.dto.business.SignOrderParam;

import async.AsyncContinuation;

/**
 * Same async shape as the other APIs: the continuation is last and the return type is an untyped
 * Object.
 */
public interface BusinessApi {

    /**
     * 查询差异表
     */
    Object queryDifference(QueryDifferenceParam param, AsyncContinuation continuation);

    /**
     * 查询业绩表
     */
    Object queryPerformance(QueryPerformanceParam param, AsyncContinuation continuation);

    /**
     * 查询业务豆记录表
     */
    Object queryBusinessBean(QueryBusinessBeanParam param, AsyncContinuation continuation);

    /**
     * 留底签收
     */
    Object signOrder(SignOrderParam param, AsyncContinuation continuation);

    /**
     * 查询订单支付
     */
    Object queryPay(QueryPayParam param, AsyncContinuation continuation);

    /**
     * 退货
     */
    Object returnGoods(ReturnGoodsParam param, AsyncContinuation continuation);

    /**
     * 差异订单明细
     */
    Object fetchDifferDetail(DifferDetailParam param, AsyncContinuation continuation);
}
