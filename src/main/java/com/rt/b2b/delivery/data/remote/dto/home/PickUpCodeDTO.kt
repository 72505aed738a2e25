/*
 * Serializable holder for one optional pickUpCode, which is null when absent from decoded input.
 */
package com.rt.b2b.delivery.data.remote.dto.home

import kotlinx.serialization.Serializable

@Serializable
data class PickUpCodeDTO(
    var pickUpCode: String? = null
)
