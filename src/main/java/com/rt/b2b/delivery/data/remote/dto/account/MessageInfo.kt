/*
 * Serializable message record: a missing title, content or time stays null, and status defaults to
 * 0.
 */
package com.rt.b2b.delivery.data.remote.dto.account

import kotlinx.serialization.Serializable

@Serializable
data class MessageInfo(
    var msgTitle: String? = null,
    var msgContent: String? = null,
    var msgTime: Long? = null,
    var status: Int = 0,
)
