/*
 * Serializable entry; orderNo and amount are optional strings defaulting to null.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class PayWipeTailParamsItem(
    val orderNo: String? = null,
    val amount: String? = null
) {
}
