/*
 * Serializable holder of three optional, mutable strings, each defaulting to null when omitted.
 */
package com.rt.b2b.delivery.data.remote.dto.account

import kotlinx.serialization.Serializable

@Serializable
data class GetCodeParam(
    var uname: String? = null,
    var telPhone: String? = null,
    var type: String? = null
)
