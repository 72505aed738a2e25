package com.rt.b2b.delivery.data.remote.dto.sendback

import kotlinx.serialization.Serializable

/**
 *     desc   : 仓退-订单-商品明细
 */
@Serializable
data class OrderGoods (
    var goodBarcode: String? = null,
    var goodItemNo: String? = null,
    var goodName: String? = null,
    var goodCount: String? = null,
    var goodSpec: String? = null,
    var goodAmount: String? = null
        ) {

}
