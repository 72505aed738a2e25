/*
 * Serializable parameter that holds only uname, which has no default, so every instance must
 * supply it.
 */
package com.rt.b2b.delivery.data.remote.dto.account

import kotlinx.serialization.Serializable

@Serializable
data class MessageParam(
    var uname: String
)
