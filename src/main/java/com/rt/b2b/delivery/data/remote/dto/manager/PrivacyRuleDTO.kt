/*
 * Serializable carrier for privacy rule text and its version, both nullable.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
data class PrivacyRuleDTO(
    var privacyRule: String? = null,
    var privacyVersion: String? = null,
)
