/*
 * Serializable difference summary: string totals plus a list of difference rows.
 */
package com.rt.b2b.delivery.data.remote.dto.business

import kotlinx.serialization.Serializable

@Serializable
open class QueryDifferDTO {
    var totalCount:String?=null//总差异数量
    var totalAmount:String?=null//总差异金额
    var total:String?=null//总差异总数
    /**
     * Defaults empty, so a missing results key decodes as no rows.
     */
    var results:MutableList<QueryDifferResult> = mutableListOf()//差异列表
}
