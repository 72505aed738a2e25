/*
 * Payment scan request carrying the driver code, station, order numbers, payment method and
 * difference entries; no property has a default value.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
class PayScanParams(
    var uname: String,//司机编码
    var stationNo: String?,
    // 订单号
    var orderNos: String?,
    var payType: Int,//0现金 1电子/微信/支付宝
    var differenceList: List<DifferComplete>?
)
