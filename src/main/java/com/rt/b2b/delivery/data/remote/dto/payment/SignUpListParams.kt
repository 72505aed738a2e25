/*
 * Serializable request data for a user and station.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding requires every key, even nullable ones.
 */
@Serializable
data class SignUpListParams(
    var uname: String,
    var stationNo: String?,
    var orderNos: String?,
    var differenceList: List<DifferComplete>?
)
