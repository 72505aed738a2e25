/*
 * Serializable parameter with an optional messageId that stays null when not given.
 */
package com.rt.b2b.delivery.data.remote.dto.account

import kotlinx.serialization.Serializable

@Serializable
data class NotificationParam(
    var messageId:String?=null,
)
