/*
 * Mutable serializable holder; every property has a default, so decoding accepts input with
 * missing keys.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

/**
 * An absent orderCounts decodes to 0, not null, and an absent orderPays decodes to an empty list.
 */
@Serializable
open class DifferCompleteBeanDTO(
    var stationName: String? = null,
    var orderCounts: Int? = 0,
    var orderNos: String? = null,
    var originalBoxes: String? = null,
    var nonOriginalBoxes: String? = null,
    var batchNo: String? = null,
    var bussinessNo: String? = null,
    var orderPays: MutableList<OrderPay> = ArrayList()
)
