/*
 * Serializable request parameters for a paged order query by order number, day range and user, all
 * held as nullable strings.
 */
package com.rt.b2b.delivery.data.remote.dto.business

@kotlinx.serialization.Serializable
class SignOrderParam(
    @kotlinx.serialization.SerialName("pageNo")
    var pageNo: String?,
    @kotlinx.serialization.SerialName("pageSize")
    var pageSize: String?,
    @kotlinx.serialization.SerialName("orderNo")
    var orderNo: String?,
    @kotlinx.serialization.SerialName("startDay")
    var startDay: String?,
    @kotlinx.serialization.SerialName("endDay")
    var endDay: String?,
    @kotlinx.serialization.SerialName("uname")
    var uname: String?
)
