package com.rt.b2b.delivery.data.remote.net.sendback;

import com.rt.b2b.delivery.data.remote.dto.sendback.ReturnGoodsDetailParams;
import com.rt.b2b.delivery.data.remote.dto.sendback.ReturnGoodsListParams;
import com.rt.b2b.delivery.data.remote.dto.sendback.UploadRefundStateParams;

import com.rt.b2b.delivery.data.remote.dto.BDResponse;
import kotlinx.serialization.json.JsonObject;
import returns.dto.ReturnGoodsDetailModel;
import returns.dto.ReturnGoodsListModel;

import kotlin.coroutines.Continuation;

/**
 * 退货
 */
public interface SendBackApi {

    /**
     * 上传退货进度
     */
    Object uploadRefundState(UploadRefundStateParams params, Continuation<? super BDResponse<JsonObject>> continuation);

    /**
     * 退货单详情
     */
    Object fetchReturnGoodsDetail(ReturnGoodsDetailParams params, Continuation<? super BDResponse<ReturnGoodsDetailModel>> continuation);

    /**
     * 退货单列表
     */
    Object fetchReturnGoodsList(ReturnGoodsListParams params, Continuation<? super BDResponse<ReturnGoodsListModel>> continuation);
}
