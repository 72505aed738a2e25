/*
 * Serializable payment-state request; both fields have no defaults, so each must be supplied, and
 * payNo may be null.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
class PayStateParams(var payType: Int, var payNo: String?)
