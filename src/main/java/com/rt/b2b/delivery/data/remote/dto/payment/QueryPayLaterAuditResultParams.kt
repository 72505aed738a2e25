package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

/**
 * 赊销 - 获取赊销审核结果 - 请求参数
 */
@Serializable
data class QueryPayLaterAuditResultParams
(
    var uname: String, // 登录用户名称

    var orderNos: String?, // 订单号 逗号分隔

    var batchNo: String? // 赊销审核查询批次号
)
