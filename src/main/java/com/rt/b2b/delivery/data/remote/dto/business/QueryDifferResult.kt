/*
 * One difference row; any field missing from JSON decodes as null.
 */
package com.rt.b2b.delivery.data.remote.dto.business

import kotlinx.serialization.Serializable

@Serializable
class QueryDifferResult {
    var differenceNo:String?=null//差异单号
    var orderNo: String?=null  //订单号
    var differenceCount:String?=null//差异数量
    var differenceAmount: String?=null//差异金额
}
