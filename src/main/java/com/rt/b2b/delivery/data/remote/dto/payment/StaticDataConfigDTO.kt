/*
 * Wraps the list of typed item groups; when the list is absent, it decodes as null.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class StaticDataConfigDTO(
    var dataInfos:List<StaticData>?=null
)
