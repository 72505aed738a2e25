/*
 * Serializable parameter carrying one optional uname, null when not supplied.
 */
package com.rt.b2b.delivery.data.remote.dto.account

import kotlinx.serialization.Serializable

@Serializable
data class UserInfoParam(
    var uname: String? = null
)
