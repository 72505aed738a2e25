/*
 * Mutable kotlinx-serializable record of one order's payment state, with Int flags defaulting to 0
 * and amounts kept as strings.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
class OrderPay {
    var orderNo: String? = null
    var isSellOnCredit: Int? = 0
    var isPayEdit: Int? = 0
    var isDiscrepancy: Int? = 0
    var receivables: String? = null
    var differenceAmount: String? = null
    var cashReceipts: String? = null
    var payType: Int? = 0
}
