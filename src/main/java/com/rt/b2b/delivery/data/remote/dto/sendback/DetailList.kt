/*
 * Pairs an order number with a mutable OrderGoods list that starts empty.
 */
package com.rt.b2b.delivery.data.remote.dto.sendback

import kotlinx.serialization.Serializable

@Serializable
data class DetailList (
    var orderNo:String?=null,
    var orderGoods:MutableList<OrderGoods> = mutableListOf()
)
