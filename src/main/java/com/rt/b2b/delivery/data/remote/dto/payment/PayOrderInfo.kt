/*
 * Holds one order's payment details: the amount, the payment method, arrival and upload times, the
 * account and the voucher batch.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoded input may leave out any field.
 */
@Serializable
data class PayOrderInfo(
    //订单号
    var orderNo: String? = null,
    //支付金额
    var payAmount: String? = null,
    //支付方式0 现金1 电子/微信/支付宝
    var payType: Int = 0,
    //到账时间
    var payTime: Long? = null,
    //支付上传时间
    var uploadTime: Long? = null,
    //支付账户
    var payAccount: String? = null,
    //凭证批次号
    var batchNo: String? = null,
    var isTail: Int = 0,
    var tailAmount: String? = null
)
