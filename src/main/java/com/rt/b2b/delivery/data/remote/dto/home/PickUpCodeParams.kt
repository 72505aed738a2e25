/*
 * Serializable userCode holder; it is nullable but has no default, so callers must pass it, even
 * as null.
 */
package com.rt.b2b.delivery.data.remote.dto.home

import kotlinx.serialization.Serializable

@Serializable
data class PickUpCodeParams(var userCode: String?)
