/*
 * Serializable payload holding a nullable tailList of items and a mutable uname.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class PayWipeTailParams(
    val tailList: List<PayWipeTailParamsItem>?,
    var uname: String,
) {
}
