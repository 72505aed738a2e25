/*
 * Serializable request holding a day range and uname, all nullable.
 */
package com.rt.b2b.delivery.data.remote.dto.business

import kotlinx.serialization.Serializable

@Serializable
class QueryPayParam(
    var endDay: String?,
    var startDay: String?,
    var uname: String?,
)
