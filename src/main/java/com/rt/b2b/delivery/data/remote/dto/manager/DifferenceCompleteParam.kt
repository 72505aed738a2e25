/*
 * Serializable holder of orderNo, uname and a GoodItem list that must be non-null.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import com.rt.b2b.delivery.data.remote.dto.payment.GoodItem
import kotlinx.serialization.Serializable

@Serializable
class DifferenceCompleteParam(
    var orderNo:String?,
    var uname:String?,
    var orderGoods: List<GoodItem>,
)
