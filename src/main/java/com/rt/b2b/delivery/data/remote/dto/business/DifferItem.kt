package com.rt.b2b.delivery.data.remote.dto.business

import kotlinx.serialization.Serializable

/**
 * 差异商品列表Item
 * @property goodNo String? 商品编号
 * @property goodName String? 商品名称
 * @property goodCount String? 数量
 * @property goodAmount String? 商品金额
 * @property differenceReason String? 差异原因
 */
@Serializable
class DifferItem {
    /**
     * Count and amount stay as text; parse before arithmetic, and expect null when absent.
     */
    var goodNo: String? = null
    var goodName: String? = null
    var goodCount: String? = null
    var goodAmount: String? = null
    var differenceReason: String? = null
}
