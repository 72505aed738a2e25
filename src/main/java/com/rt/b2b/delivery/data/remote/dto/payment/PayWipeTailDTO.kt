/*
 * Serializable payload with a string tail total defaulting to "0" and an optional list of
 * PayWipeTailInfo entries.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class PayWipeTailDTO(var tailAmountTotal:String = "0",var tailList:List<PayWipeTailInfo>? = null)
