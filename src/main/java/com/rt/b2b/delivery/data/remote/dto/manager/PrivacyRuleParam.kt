/*
 * Serializable class with no properties, so an instance carries no fields.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
class PrivacyRuleParam {
}
