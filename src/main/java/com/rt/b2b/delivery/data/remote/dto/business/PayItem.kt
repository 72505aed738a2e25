package com.rt.b2b.delivery.data.remote.dto.business

import kotlinx.serialization.Serializable

/**
 * 充值记录响应信息
 * @property payDay String? 充值日期
 * @property payTotal Double? 充值金额
 * @property payCash Double? 按现金充值金额
 * @property payAlipay Double? 按支付宝充值金额
 * @property payWeChat Double? 按微信充值金额
 * @property payCard Double? 按会员卡充值金额
 * @property payTransfer Double? 按转账充值金额
 */
@Serializable
class PayItem {
    var payDay: String? = null
    /**
     * Amounts decode as Double, so sums can carry rounding error; each stays null when omitted.
     */
    var payTotal: Double? = null
    var payCash: Double? = null
    var payAlipay: Double? = null
    var payWeChat: Double? = null
    var payCard: Double? = null
    var payTransfer: Double? = null
}
