package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

/**
 * {"uname":"...","payType":2,"payNo":"xxx","qrCode":"zzzzz"}
 */
@Serializable
data class OrderPayResultParams(
    val uname: String,
    val payType: Int = 2,
    val payNo: String,
    val qrCode: String,
)
