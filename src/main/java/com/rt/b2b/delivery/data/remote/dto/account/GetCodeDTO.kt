/*
 * Serializable class declaring no properties, so an instance holds no fields at all.
 */
package com.rt.b2b.delivery.data.remote.dto.account

import kotlinx.serialization.Serializable

@Serializable
class GetCodeDTO {
}
