/*
 * Serializable, open result holding overall totals, per-channel amounts and the matching PayItem
 * rows.
 */
package com.rt.b2b.delivery.data.remote.dto.business

import kotlinx.serialization.Serializable

@Serializable
open class QueryPayDTO {
    /**
     * Each field defaults to null, so keys absent from the payload decode without error.
     */
    var totalCount: String? = null
    var totalAmount: Double? = null
    var totalCash: Double? = null
    var totalAlipay: Double? = null
    var totalWeChat: Double? = null
    var totalCard: Double? = null
    var totalTransfer: Double? = null
    var results: List<PayItem>? = null
}
