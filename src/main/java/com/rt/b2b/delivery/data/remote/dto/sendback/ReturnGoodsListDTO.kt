/*
 * Serializable wrapper for refund orders; a refundList missing from the input decodes as an empty
 * list.
 */
package com.rt.b2b.delivery.data.remote.dto.sendback

import kotlinx.serialization.Serializable

@Serializable
open class ReturnGoodsListDTO {
    var refundList: MutableList<RefundOrder> = mutableListOf()
}
