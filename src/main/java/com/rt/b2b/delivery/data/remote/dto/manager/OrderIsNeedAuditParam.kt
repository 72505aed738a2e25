/*
 * Serializable parameter pairing uname with orderNos; both are required non-null strings.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
class OrderIsNeedAuditParam(
    var uname: String,
    var orderNos: String
)
