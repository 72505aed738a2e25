/*
 * Serializable payment result: status defaults to 0 and message to null when absent.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class OrderPayResultDTO(
    var payStatus: Int = 0,//支付状态
    var payMsg: String? = null, //支付信息
)
