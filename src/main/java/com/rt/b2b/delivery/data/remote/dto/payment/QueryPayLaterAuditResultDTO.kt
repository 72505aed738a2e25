package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

/**
 * 支付后置审核结果
 */
@Serializable
data class QueryPayLaterAuditResultDTO(
    var status: Int = 0,
    var auditor: String? = null,
    var auditorPhone: String? = null
) {
}
