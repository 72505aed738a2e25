/*
 * Serializable class with no properties, so it carries no data when encoded.
 */
package com.rt.b2b.delivery.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
class NullParamsBody
