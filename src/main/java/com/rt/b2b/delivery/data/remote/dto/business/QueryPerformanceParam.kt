package com.rt.b2b.delivery.data.remote.dto.business

import kotlinx.serialization.Serializable

/**
 * @Des 获取绩效查询条件dto
 */
@Serializable
class QueryPerformanceParam(
    var endDay: String?,
    var startDay: String?,
    var uname: String?
)
