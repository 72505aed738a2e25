/*
 * One orderList entry for UploadRefundStateParams: an order number and its integer state.
 */
package com.rt.b2b.delivery.data.remote.dto.sendback

import kotlinx.serialization.Serializable

@Serializable
data class UploadRefundStateParamsOrderItem(
    var orderNo: String,
    var ordState: Int
)
