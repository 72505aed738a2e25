/*
 * Serializable refund record whose fields are all nullable and default to null.
 */
package com.rt.b2b.delivery.data.remote.dto.business

import kotlinx.serialization.Serializable

@Serializable
class RefundItem (
    var refundNo: String? = null,
    var stationName: String? = null,
    var refundTime: String? = null
)
