/*
 * Serializable body holding uname, nullable orderNos and an optional DifferComplete list that
 * stays null unless the caller supplies one.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class PayLaterAuditParams(
    var uname: String,
    var orderNos: String?,
    var differenceList: List<DifferComplete>? = null

)
