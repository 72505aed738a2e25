/*
 * Serializable request parameters for a paged refund query by refund number, day range and user,
 * all held as nullable strings.
 */
package com.rt.b2b.delivery.data.remote.dto.business

@kotlinx.serialization.Serializable
class ReturnGoodsParam(
    var pageNo: String?,
    var pageSize: String?,
    var refundNo: String?,
    var endDay: String?,
    var startDay: String?,
    var uname: String?
)
