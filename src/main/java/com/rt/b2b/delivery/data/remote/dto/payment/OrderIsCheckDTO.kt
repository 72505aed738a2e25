/*
 * Serializable wrapper holding a list of per-order check entries for payment.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class OrderIsCheckDTO(
    var list: List<OrderIsCheckOrderItem>
)
