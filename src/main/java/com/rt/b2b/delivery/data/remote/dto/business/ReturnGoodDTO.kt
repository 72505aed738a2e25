/*
 * Open serializable wrapper pairing a text total with a RefundItem list that is empty by default.
 */
package com.rt.b2b.delivery.data.remote.dto.business

import kotlinx.serialization.Serializable

@Serializable
open class ReturnGoodDTO (
    var total: String? = null,
    var results: List<RefundItem> = ArrayList()
)
