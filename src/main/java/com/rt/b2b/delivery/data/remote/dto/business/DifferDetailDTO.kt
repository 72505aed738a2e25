/*
 * Holds a serializable list of difference items plus string-typed totals.
 */
package com.rt.b2b.delivery.data.remote.dto.business

import kotlinx.serialization.Serializable

@Serializable
open class DifferDetailDTO {
    /**
     * 商品个数
     */
    var totalCount: String? = null

    /**
     *差异金额
     */
    var totalAmount: String? = null

    /**
     * 商品总数
     */
    var total :String? = null

    /**
     * Stays an empty mutable list when the key is absent.
     */
    var results: MutableList<DifferItem> = mutableListOf()
}
