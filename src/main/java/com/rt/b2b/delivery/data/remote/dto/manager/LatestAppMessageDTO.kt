/*
 * Serializable path, version and forceUpdate; every field has a default, so JSON lacking any key
 * still decodes.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
data class LatestAppMessageDTO(
    var path: String? = null,
    var version: String?= null,
    var forceUpdate: Int= 0
)
