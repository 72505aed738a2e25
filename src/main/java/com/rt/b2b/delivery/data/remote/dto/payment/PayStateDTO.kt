/*
 * Serializable payment-state result; a missing payState decodes as 0 and a missing payMsg as null.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class PayStateDTO(var payState: Int = 0, var payMsg: String? = null)
