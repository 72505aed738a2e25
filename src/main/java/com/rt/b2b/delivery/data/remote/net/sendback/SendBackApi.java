package com.rt.b2b.delivery.data.remote.net.sendback;

import com.rt.b2b.delivery.data.remote.dto.sendback.ReturnGoodsDetailParams;
import com.rt.b2b.delivery.data.remote.dto.sendback.ReturnGoodsListParams;
import com.rt.b2b.delivery.data.remote.dto.sendback.UploadRefundStateParams;

import async.AsyncContinuation;

/**
 * 退货
 */
public interface SendBackApi {

    /**
     * 上传退货进度
     */
    Object uploadRefundState(UploadRefundStateParams params, AsyncContinuation continuation);

    /**
     * 退货单详情
     */
    Object fetchReturnGoodsDetail(ReturnGoodsDetailParams params, AsyncContinuation continuation);

    /**
     * 退货单列表
     */
    Object fetchReturnGoodsList(ReturnGoodsListParams params, AsyncContinuation continuation);
}
