/*
 * Carries a payment report read by kotlinx.serialization: the total paid in, the difference,
 * amounts per payment method and a refresh time, all kept as strings.
 */
package com.rt.b2b.delivery.data.remote.dto.center

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any key still decodes.
 */
@Serializable
open class PayReportBeanDTO(
    var totalAmount: String? = null,//总交款金额
    var differenceAmount: String? = null, //差额
    var cashAmount: String? = null, //现金交款金额
    var aliPayAmount: String? = null,//支付宝金额
    var weChatAmount: String? = null,//微信金额
    var cardAmount: String? = null,//银行卡金额
    var transferAmount: String? = null, //转账金额
    var refreshTime: String? = null, //刷新时间
)
