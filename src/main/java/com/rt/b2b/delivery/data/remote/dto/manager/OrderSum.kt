/*
 * Serializable pairing of an order number with its amount, kept as text.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
class OrderSum {
    var orderNo: String? = null
    var amount: String? = null
}
