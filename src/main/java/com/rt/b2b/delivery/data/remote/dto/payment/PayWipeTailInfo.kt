/*
 * Serializable entry pairing an optional order number with a string tail amount defaulting to "0".
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class PayWipeTailInfo(var orderNo:String? = null, var tailAmount:String = "0")
