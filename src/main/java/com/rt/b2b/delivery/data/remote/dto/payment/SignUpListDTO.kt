/*
 * Serializable holder for a station's summary: order count and numbers, box counts, batch, payment
 * and scan identifiers, and per-order SignOrderInfo entries.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional; box counts
 * are strings defaulting to "0".
 */
@Serializable
open class SignUpListDTO(
    var stationName: String? = null,
    var orderCounts: Int = 0,
    var orderNos: String? = null,
    var originalBoxes: String = "0",
    var nonOriginalBoxes: String = "0",
    var batchNo: String? = null,
    var bussinessNo: String? = null,
    var orderPays: List<SignOrderInfo>? = null,
    var payNo: String? = null,
    var transNo: String? = null,
    var scanCode: String? = null
)
