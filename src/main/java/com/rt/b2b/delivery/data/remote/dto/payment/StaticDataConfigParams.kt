/*
 * Serializable holder for one courier code, which must always be given because it has no default.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class StaticDataConfigParams(
    var courierCode: String
)
