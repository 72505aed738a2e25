/*
 * Holds seven required string fields for a delivery detail request; none has a default, so each
 * must be given, including the page values.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
class DeliveryDetailBeanParam(
    var detailType: String,
    var uname: String,
    var stationNo: String,
    var orderNo: String,
    var keywords: String,
    var pageNo: String,
    var pageSize: String,
)
