package com.rt.b2b.delivery.data.remote.dto.business

import kotlinx.serialization.Serializable

/**
 * 业绩统计
 * @property queryDay String? 业绩统计日期
 * @property orderCount String? 订单数量
 * @property stationCount String? 驿站数量
 */
@Serializable
class PerformanceItem {
    var queryDay: String? = null
    /**
     * Counts are text, not numbers; a missing field decodes as null.
     */
    var orderCount: String? = null
    var stationCount: String? = null
}
