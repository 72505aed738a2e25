/*
 * Serializable request pairing an operator with a list of per-order state updates.
 */
package com.rt.b2b.delivery.data.remote.dto.sendback

import kotlinx.serialization.Serializable

@Serializable
data class UploadRefundStateParams (
    var operator: String,
    var orderList: List<UploadRefundStateParamsOrderItem>
)
