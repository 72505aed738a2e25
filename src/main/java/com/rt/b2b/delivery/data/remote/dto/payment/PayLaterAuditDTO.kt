package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

/**
 * 待审核的模型
 */
@Serializable
data class PayLaterAuditDTO(
    var batchNo: String? = null, //批次号
    var auditor: String? = null, //审核人
    var auditorPhone: String? = null, //审核人手机号
)
