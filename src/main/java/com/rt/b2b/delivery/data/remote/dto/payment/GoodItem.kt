package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

/**
 * 回传服务器差异确认关键字段 JavaBean
 */
@Serializable
data class GoodItem(var goodBarcode : String ?= null,
                    var goodItemNo : String ?= null,
                    var goodName : String ?= null,
                    var goodCount : String ?= null,
                    var maxCount : String ?= null,
                    var differenceCount :String ?= null,
                    var isStandard : Int = 0,
                    var reason : String ?= null
)
