/*
 * Serializable request holding all order numbers in one nullable string field.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
class OrderIsCheckParams(
    var orderNos: String?,
)
