/*
 * Serializable order record; every field has a default, so absent JSON keys still decode.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
data class OrderDetail(
    var orderNo: String? = null,
    var isNeedCheck: Int? = null,
    var orderGoods: MutableList<TelvoZa> = mutableListOf()
)
