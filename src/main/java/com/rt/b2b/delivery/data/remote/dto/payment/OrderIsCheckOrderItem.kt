/*
 * Serializable entry pairing an order number with an integer check flag, both defaulted.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class OrderIsCheckOrderItem (
    var orderNo: String? = null,
    var isCheck: Int = 0
)
