/*
 * Declares the manager-side delivery calls: fetching delivery detail and manager info, confirming
 * a delivery, and entering and completing delivery differences. Each method takes a request param
 * object and then a Continuation typed with a BDResponse of a domain model, so Kotlin code calls
 * each one as a suspend function that returns that response.
 */
package com.rt.b2b.delivery.data.remote.net.manager;

import com.rt.b2b.delivery.data.remote.dto.manager.ConfirmBeanParam;
import com.rt.b2b.delivery.data.remote.dto.manager.DeliveryDetailBeanParam;
import com.rt.b2b.delivery.data.remote.dto.manager.DifferenceCompleteParam;
import com.rt.b2b.delivery.data.remote.dto.manager.DifferenceEntryBeanParam;
import com.rt.b2b.delivery.data.remote.dto.manager.ManagerBeanParam;

import com.rt.b2b.delivery.data.remote.dto.BDResponse;
import delivery.manager.model.ConfirmDomainModel;
import delivery.manager.model.DeliveryDetailDomainModel;
import delivery.manager.model.DifferCompleteDomainModel;
import delivery.manager.model.DifferEntryDomainModel;
import delivery.manager.model.ManagerBeanDomainModel;

import kotlin.coroutines.Continuation;

/**
 * fetchManagerInfo uses the same ManagerBeanParam and ManagerBeanDomainModel as fetchManagerBean
 * in MainApi, so both calls give back the same model shape.
 */
public interface ManagerApi {
    /**
     * 配送详情
     */
    Object fetchDeliveryDetail(DeliveryDetailBeanParam param, Continuation<? super BDResponse<DeliveryDetailDomainModel>> continuation);

    /**
     * 配送差异处理完成
     */
    Object completeDifference(DifferenceCompleteParam param, Continuation<? super BDResponse<DifferCompleteDomainModel>> continuation);

    /**
     * 配送确认
     */
    Object confirmDelivery(ConfirmBeanParam param, Continuation<? super BDResponse<ConfirmDomainModel>> continuation);

    /**
     * 配送差异录入
     */
    Object submitDifferenceEntry(DifferenceEntryBeanParam param, Continuation<? super BDResponse<DifferEntryDomainModel>> continuation);

    /**
     * 获取管理员信息
     */
    Object fetchManagerInfo(ManagerBeanParam param, Continuation<? super BDResponse<ManagerBeanDomainModel>> continuation);
}
