/*
 * Serializable wrapper for return-goods detail rows; a list missing from the input decodes as
 * empty.
 */
package com.rt.b2b.delivery.data.remote.dto.sendback

import kotlinx.serialization.Serializable

@Serializable
open class ReturnGoodsDetailDTO(
    var detailList: MutableList<DetailList> = mutableListOf(),
)
