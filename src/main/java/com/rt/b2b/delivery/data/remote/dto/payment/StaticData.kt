/*
 * Groups serializable items under an integer type; both fields have defaults, so either may be
 * absent when decoding.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class StaticData(
    var dataType:Int=0,   //--数据类型
    var dataList:List<StaticItemData>?=null
)
