package com.rt.b2b.delivery.data.remote.net.manager;

import com.rt.b2b.delivery.data.remote.dto.manager.ConfirmBeanParam;
import com.rt.b2b.delivery.data.remote.dto.manager.DeliveryDetailBeanParam;
import com.rt.b2b.delivery.data.remote.dto.manager.DifferenceCompleteParam;
import com.rt.b2b.delivery.data.remote.dto.manager.DifferenceEntryBeanParam;
import com.rt.b2b.delivery.data.remote.dto.manager.ManagerBeanParam;

import async.AsyncContinuation;

/**
 * fetchManagerInfo shares its ManagerBeanParam with MainApi.fetchManagerBean.
 */
public interface ManagerApi {
    /**
     * 配送详情
     */
    Object fetchDeliveryDetail(DeliveryDetailBeanParam param, AsyncContinuation continuation);

    /**
     * 配送差异处理完成
     */
    Object completeDifference(DifferenceCompleteParam param, AsyncContinuation continuation);

    /**
     * 配送确认
     */
    Object confirmDelivery(ConfirmBeanParam param, AsyncContinuation continuation);

    /**
     * 配送差异录入
     */
    Object submitDifferenceEntry(DifferenceEntryBeanParam param, AsyncContinuation continuation);

    /**
     * 获取管理员信息
     */
    Object fetchManagerInfo(ManagerBeanParam param, AsyncContinuation continuation);
}
