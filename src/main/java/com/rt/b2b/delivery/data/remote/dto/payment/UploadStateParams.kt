package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

/**
 * 订单签收，确认请求参数
 */
@Serializable
class UploadStateParams(
    //操作人
    var operator:String,
    //订单签收信息
    var orderList:List<UploadStateSignItem>?=null
)
