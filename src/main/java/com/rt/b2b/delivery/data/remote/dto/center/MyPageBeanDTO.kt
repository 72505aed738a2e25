/*
 * Holds a serializable record of delivery counts, payment totals split by method and a message
 * count; every field defaults to null, so keys missing from the input decode without error.
 */
package com.rt.b2b.delivery.data.remote.dto.center

import kotlinx.serialization.Serializable

/**
 * Every count and amount except messageCount is kept as String, not a number.
 */
@Serializable
open class MyPageBeanDTO (
    var waitPickup: String? = null,
    var onDelivery: String? = null,
    var todayCount: String? = null,
    var thisMonthCount: String? = null,
    var lastMonthCount: String? = null,
    var totalAmount: String? = null,
    var differenceAmount: String? = null,
    var cashAmount: String? = null,
    var aliPayAmount: String? = null,
    var weChatAmount: String? = null,
    var cardAmount: String? = null,
    var transferAmount: String? = null,
    var messageCount: Int? = null
)
