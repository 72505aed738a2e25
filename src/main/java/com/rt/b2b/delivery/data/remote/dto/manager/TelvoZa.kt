package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

/**
 *
 *      商品明细
 */
@Serializable
data class TelvoZa (
    /**
     *  商品编码
     */
    var goodItemNo : String? = null,

    /**
     * 条形码编码
     */
    var goodBarCode: String? = null,
    /**
     * 商品名称
     */
    var goodName: String? = null,

    /**
     *商品明细数量
     */
    var goodCount: String? = null,

    /**
     * 商品明细金额
     */
    var goodAmount: String? = null,

    /**
     * 订单编号
     */
    var orderNo : String? = null

)
