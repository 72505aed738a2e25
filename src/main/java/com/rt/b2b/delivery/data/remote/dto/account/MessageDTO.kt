package com.rt.b2b.delivery.data.remote.dto.account

import kotlinx.serialization.Serializable

/**
 * 消息列表
 */
@Serializable
data class MessageDTO (
        var msgList: List<MessageInfo>? = null, // 消息列表
)
