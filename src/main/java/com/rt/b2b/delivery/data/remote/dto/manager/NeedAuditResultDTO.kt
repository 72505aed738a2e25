/*
 * Serializable open result whose audit flag is a nullable string, left null when the field is
 * absent.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
open class NeedAuditResultDTO {
    var isNeedAudit: String? = null
}
