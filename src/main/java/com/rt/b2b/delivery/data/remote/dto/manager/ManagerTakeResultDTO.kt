/*
 * Serializable open result type that declares no properties, so subclasses can extend it.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
open class ManagerTakeResultDTO
