package com.rt.b2b.delivery.data.remote.net.business;

import com.rt.b2b.delivery.data.remote.dto.business.DifferDetailParam;
import com.rt.b2b.delivery.data.remote.dto.business.QueryBusinessBeanParam;
import com.rt.b2b.delivery.data.remote.dto.business.QueryDifferenceParam;
import com.rt.b2b.delivery.data.remote.dto.business.QueryPayParam;
import com.rt.b2b.delivery.data.remote.dto.business.QueryPerformanceParam;
import com.rt.b2b.delivery.data.remote.dto.business.ReturnGoodsParam;
import com.rt.b2b.delivery.data.remote.dto.business.SignOrderParam;

import com.rt.b2b.delivery.data.remote.dto.BDResponse;
import delivery.model.business.BusinessQueryModel;
import delivery.model.business.DifferDetailModel;
import delivery.model.business.PerformanceQueryModel;
import delivery.model.business.QueryDifferModel;
import delivery.model.business.QueryPayModel;
import delivery.model.business.ReturnGoodModel;
import delivery.model.business.SignOrderQueryModel;

import kotlin.coroutines.Continuation;

/**
 * Same async shape as the other APIs: the continuation is last and carries the result type.
 */
public interface BusinessApi {

    /**
     * 查询差异表
     */
    Object queryDifference(QueryDifferenceParam param, Continuation<? super BDResponse<QueryDifferModel>> continuation);

    /**
     * 查询业绩表
     */
    Object queryPerformance(QueryPerformanceParam param, Continuation<? super BDResponse<PerformanceQueryModel>> continuation);

    /**
     * 查询业务豆记录表
     */
    Object queryBusinessBean(QueryBusinessBeanParam param, Continuation<? super BDResponse<BusinessQueryModel>> continuation);

    /**
     * 留底签收
     */
    Object signOrder(SignOrderParam param, Continuation<? super BDResponse<SignOrderQueryModel>> continuation);

    /**
     * 查询订单支付
     */
    Object queryPay(QueryPayParam param, Continuation<? super BDResponse<QueryPayModel>> continuation);

    /**
     * 退货
     */
    Object returnGoods(ReturnGoodsParam param, Continuation<? super BDResponse<ReturnGoodModel>> continuation);

    /**
     * 差异订单明细
     */
    Object fetchDifferDetail(DifferDetailParam param, Continuation<? super BDResponse<DifferDetailModel>> continuation);
}
