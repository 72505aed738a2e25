package com.rt.b2b.delivery.data.remote.net.main;

import com.rt.b2b.delivery.data.remote.dto.center.MyPageBeanParam;
import com.rt.b2b.delivery.data.remote.dto.center.PayReportBeanParam;
import com.rt.b2b.delivery.data.remote.dto.home.HomeBeanParam;
import com.rt.b2b.delivery.data.remote.dto.home.PickUpCodeParams;
import com.rt.b2b.delivery.data.remote.dto.manager.ManagerBeanParam;
import com.rt.b2b.delivery.data.remote.dto.manager.ManagerUploadStateParam;
import com.rt.b2b.delivery.data.remote.dto.manager.OrderIsNeedAuditParam;
import com.rt.b2b.delivery.data.remote.dto.manager.UploadPositionParam;

import async.AsyncContinuation;

/**
 * Same async shape as the other APIs: the continuation is last and the return type is Object.
 */
public interface MainApi {
    /**
     * 经理页面信息获取
     */
    Object fetchManagerBean(ManagerBeanParam param, AsyncContinuation continuation);

    /**
     * 订单是否需要审核
     */
    Object checkOrderNeedAudit(OrderIsNeedAuditParam param, AsyncContinuation continuation);

    /**
     * 查询付款报备
     */
    Object fetchPayReport(PayReportBeanParam param, AsyncContinuation continuation);

    /**
     * 获取自提订单取货码
     */
    Object fetchPickUpCode(PickUpCodeParams params, AsyncContinuation continuation);

    /**
     * 首页数据
     */
    Object fetchHomeBean(HomeBeanParam param, AsyncContinuation continuation);

    /**
     * 获取启动页信息
     */
    Object fetchStartupData(AsyncContinuation continuation);

    /**
     * 上报经理状态
     */
    Object uploadManagerState(ManagerUploadStateParam param, AsyncContinuation continuation);

    /**
     * 我的页面信息获取
     */
    Object fetchMyPage(MyPageBeanParam param, AsyncContinuation continuation);

    /**
     * 上传当前经纬度
     */
    Object uploadPosition(UploadPositionParam param, AsyncContinuation continuation);
}
