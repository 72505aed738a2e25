/*
 * Serializable request holding paging, order number, day-range and uname filters; every field is
 * nullable.
 */
package com.rt.b2b.delivery.data.remote.dto.business

import kotlinx.serialization.Serializable

@Serializable
class QueryDifferenceParam(
    var pageNo: String?,
    var pageSize: String?,
    var orderNo: String?,
    var startDay: String?,
    var endDay: String?,
    var uname: String?,
)
