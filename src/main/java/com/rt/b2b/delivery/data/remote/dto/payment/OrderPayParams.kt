/*
 * Serializable order payment request; payType defaults to 2, every other field must be supplied.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class OrderPayParams (
    val operator: String,
    val payType: Int = 2,
    val orderNos: String,
    val payAmount: String,
    val payNo: String,
    val qrCode: String
)
