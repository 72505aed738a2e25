/*
 * Serializable parameter holding only a required, non-null user name.
 */
package com.rt.b2b.delivery.data.remote.dto.center

import kotlinx.serialization.Serializable

@Serializable
class PayReportBeanParam(
    var uname: String // 用户名
)
