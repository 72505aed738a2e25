package com.rt.b2b.delivery.data.remote.dto.business

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode as 0 and an empty list.
 */
@Serializable
open class PerformanceQueryDTO {
    //总条数
    var total:Int=0
    // 结果列表：对应 JSON 中的 "results" 数组
    var results: MutableList<PerformanceItem> = mutableListOf()
}
