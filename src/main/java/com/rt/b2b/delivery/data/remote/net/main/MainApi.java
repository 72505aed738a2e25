package com.rt.b2b.delivery.data.remote.net.main;

import com.rt.b2b.delivery.data.remote.dto.center.MyPageBeanParam;
import com.rt.b2b.delivery.data.remote.dto.center.PayReportBeanParam;
import com.rt.b2b.delivery.data.remote.dto.home.HomeBeanParam;
import com.rt.b2b.delivery.data.remote.dto.home.PickUpCodeParams;
import com.rt.b2b.delivery.data.remote.dto.manager.ManagerBeanParam;
import com.rt.b2b.delivery.data.remote.dto.manager.ManagerUploadStateParam;
import com.rt.b2b.delivery.data.remote.dto.manager.OrderIsNeedAuditParam;
import com.rt.b2b.delivery.data.remote.dto.manager.UploadPositionParam;

import com.rt.b2b.delivery.data.remote.dto.BDResponse;
import app.delivery.dto.HomeBeanPayload;
import com.rt.b2b.delivery.data.remote.dto.manager.LatestAppMessageDTO;
import delivery.manager.model.ManagerBeanDomainModel;
import delivery.manager.model.ManagerTakeResultModel;
import model.center.MyPageBeanDomainModel;
import delivery.manager.model.NeedAuditResultModel;
import model.center.PayReportBeanDomainModel;
import com.rt.b2b.delivery.data.remote.dto.home.PickUpCodeDTO;
import com.rt.b2b.delivery.data.remote.dto.manager.UploadPositionDTO;

import kotlin.coroutines.Continuation;

/**
 * Same async shape as the other APIs: the continuation is last and carries the result type.
 */
public interface MainApi {
    /**
     * 经理页面信息获取
     */
    Object fetchManagerBean(ManagerBeanParam param, Continuation<? super BDResponse<ManagerBeanDomainModel>> continuation);

    /**
     * 订单是否需要审核
     */
    Object checkOrderNeedAudit(OrderIsNeedAuditParam param, Continuation<? super BDResponse<NeedAuditResultModel>> continuation);

    /**
     * 查询付款报备
     */
    Object fetchPayReport(PayReportBeanParam param, Continuation<? super BDResponse<PayReportBeanDomainModel>> continuation);

    /**
     * 获取自提订单取货码
     */
    Object fetchPickUpCode(PickUpCodeParams params, Continuation<? super BDResponse<PickUpCodeDTO>> continuation);

    /**
     * 首页数据
     */
    Object fetchHomeBean(HomeBeanParam param, Continuation<? super BDResponse<HomeBeanPayload>> continuation);

    /**
     * 获取启动页信息
     */
    Object fetchStartupData(Continuation<? super BDResponse<LatestAppMessageDTO>> continuation);

    /**
     * 上报经理状态
     */
    Object uploadManagerState(ManagerUploadStateParam param, Continuation<? super BDResponse<ManagerTakeResultModel>> continuation);

    /**
     * 我的页面信息获取
     */
    Object fetchMyPage(MyPageBeanParam param, Continuation<? super BDResponse<MyPageBeanDomainModel>> continuation);

    /**
     * 上传当前经纬度
     */
    Object uploadPosition(UploadPositionParam param, Continuation<? super BDResponse<UploadPositionDTO>> continuation);
}
