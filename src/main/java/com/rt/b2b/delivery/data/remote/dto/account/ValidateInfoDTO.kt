/*
 * Serializable class without properties, mapping to an empty object.
 */
package com.rt.b2b.delivery.data.remote.dto.account

import kotlinx.serialization.Serializable

@Serializable
class ValidateInfoDTO()
