/*
 * Serializable paged query for one order's return details; no field has a default, so every field
 * must be set.
 */
package com.rt.b2b.delivery.data.remote.dto.sendback

import kotlinx.serialization.Serializable

@Serializable
data class ReturnGoodsDetailParams(
    var orderNo: String,
    var pageNo: Int,
    var pageSize: Int,
    var stationNo: String,
    var uname: String
)
