/*
 * Holds home-screen values; each field is nullable with a null default, so keys missing from input
 * still decode.
 */
package com.rt.b2b.delivery.data.remote.dto.home

import kotlinx.serialization.Serializable

@Serializable
open class HomeBeanDTO(
    var waitPickup: String? = null,
    var waitDelivery: String? = null,
    var waitRefund: String? = null,
    var refreshTime: String? = null,
    var functions: String? = null,
    var messageCount: Int? = null
)
