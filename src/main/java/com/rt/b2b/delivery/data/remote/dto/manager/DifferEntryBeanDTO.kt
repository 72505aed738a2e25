/*
 * Serializable wrapper around one mutable OrderGood list, which is empty when the key is absent.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
open class DifferEntryBeanDTO(
    var orderGoods: MutableList<OrderGood> = ArrayList()
)
