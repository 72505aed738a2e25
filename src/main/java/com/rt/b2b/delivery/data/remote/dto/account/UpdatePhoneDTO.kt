/*
 * Serializable class without properties, so encoding it yields no fields.
 */
package com.rt.b2b.delivery.data.remote.dto.account

import kotlinx.serialization.Serializable

@Serializable
class UpdatePhoneDTO
