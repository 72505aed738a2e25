package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

/**
 * 提交订单支付结算请求参数
 */
@Serializable
data class UploadPayDTO(
    //上传支付提示信息
    var payMsg: String? = null
)
