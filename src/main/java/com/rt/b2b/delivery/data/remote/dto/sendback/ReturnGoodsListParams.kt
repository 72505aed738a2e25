/*
 * Serializable paged search request; keywords defaults to null, while the other three fields must
 * be supplied.
 */
package com.rt.b2b.delivery.data.remote.dto.sendback

import kotlinx.serialization.Serializable

@Serializable
data class ReturnGoodsListParams (
    var keywords: String? = null,  // 搜索关键字
    var uname: String,
    var pageNo: Int,
    var pageSize: Int
)
