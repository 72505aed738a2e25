/*
 * Carries serializable summary counts and their refresh time.
 */
package com.rt.b2b.delivery.data.remote.dto.business

import kotlinx.serialization.Serializable

/**
 * Counts arrive as strings; a missing key leaves null.
 */
@Serializable
open class BusinessQueryDTO {

    /**
     * 刷新时间
     */
    var refreshTime: String? = null

    /**
     * 配送
     */
    var deliveryCount: String? = null
    /**
     * 驿站
     */
    var stationCount: String? = null
    /**
     * 差异
     */
    var differenceCount: String? = null

}
