/*
 * Serializable holder for one order's signing data, with amounts kept as strings defaulting to "0"
 * and integer flags for online-pay editing and monthly billing.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization fills a missing key with its default instead
 * of failing the decode.
 */
@Serializable
data class SignOrderInfo(
    var orderNo: String? = null,
    var receivables: String = "0",
    var differenceAmount: String = "0",
    var cashReceipts: String = "0",

    var isPayEdit: Int = 0, // 是否支持在线付：0-不支持修改；1-支持修改
    var isDiscrepancy: Int = 0, // 是否月度账：0-否 1-是
    var payType: Int = 0 // 当isDiscrepancy：1支持配送费显示，联动积分抵扣显示
)
