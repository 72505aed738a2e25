/*
 * Serializable order record whose five fields, amount included, are nullable strings defaulting to
 * null.
 */
package com.rt.b2b.delivery.data.remote.dto.business

import kotlinx.serialization.Serializable

@Serializable
class ResultsBean (
    var orderNo: String? = null,
    var stationName: String? = null,
    var payAmount: String? = null,
    var signTime: String? = null,
    var payType: String? = null
)
