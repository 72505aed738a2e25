/*
 * Open serializable class with no fields, so it can be subclassed.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
open class OrderPayWechatDTO
