/*
 * Serializable open type with no fields, which subclasses can extend.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
open class UploadPositionDTO (
)
