package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

/**
 * 提交订单支付结算请求参数
 */
@Serializable
data class UploadPayParams(
    //操作人
    var operator: String,
    //支付信息list
    var payList:List<PayOrderInfo>?,
    //收货完成list，差异数据
    var differenceList:List<DifferComplete>?
)
