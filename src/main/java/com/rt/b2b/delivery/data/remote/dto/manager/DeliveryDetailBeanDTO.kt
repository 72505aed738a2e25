/*
 * Carries one station's delivery detail: the station's own fields, its order and box values, and a
 * list of per-order details.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

/**
 * Every property but detailList defaults to null, so a missing key decodes as null, while
 * detailList starts as an empty list instead.
 */
@Serializable
open class DeliveryDetailBeanDTO(
    var stationName: String? = null,
    var orderCounts: Int? = null,
    var orderNos: String? = null,
    var originalBoxes:String? = null,
    var nonOriginalBoxes:String? = null,
    var telphone: String? = null,
    var longitude: String? = null,
    var latitude: String? = null,
    var distance: String? = null,
    var detailList: MutableList<OrderDetail> = arrayListOf(),
    var stationNo: String? = null,
    var stationType: String? = null,
)
