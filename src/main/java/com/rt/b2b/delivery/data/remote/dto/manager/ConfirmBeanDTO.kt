package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

/**
 *  查询已经处理的差异原因
 */

@Serializable
open class ConfirmBeanDTO (
    var totalCount: String? = null,
    var totalAmount: String? = null,
    var total: Int? = null,
    var results: MutableList<DifferItem> = ArrayList()

)
