package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

/**
 * 回传服务器差异确认关键字段 JavaBean
 */
@Serializable
data class DifferComplete(var orderNo : String ?= null,
                          var orderGoods: MutableList<GoodItem>  = mutableListOf())
