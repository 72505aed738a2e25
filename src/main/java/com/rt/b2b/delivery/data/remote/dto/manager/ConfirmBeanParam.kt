package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

/**
 *
 *  查询已处理的差异单数
 */

@Serializable
class  ConfirmBeanParam (
    var differenceNo: String?,
    var orderNo: String,
    var pageNo: String?,
    var pageSize: String?
)
