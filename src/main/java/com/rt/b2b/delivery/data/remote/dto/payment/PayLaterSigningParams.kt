/*
 * Serializable body of uname, auditStatus and nullable orderNos and batchNo; none has a default,
 * so each must be passed.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
class PayLaterSigningParams(
    var uname: String,
    var orderNos: String?,
    var batchNo: String?,
    var auditStatus: String,
)
