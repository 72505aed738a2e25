/*
 * Serializable open holder of two order lists plus tab and count strings; the lists default to
 * empty and the strings to null.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
open class ManagerBeanDTO {
    var takeList: List<TakeDetail> = ArrayList() //已接单
    var deliveryList: List<SendDetail> = ArrayList() //待派送


    var tabType: String? = null //订单tab状态

    /**
     * These totals arrive as nullable strings, not numbers.
     */
    var waitTake: String? = null //待接单总记录
    var waitDelivery: String? = null //待派送总记录
    var takeOrdCount // 已接单订单数量
            : String? = null
    var deliveryOrdCount // 派送中订单数量
            : String? = null

}
