/*
 * Serializable request body pairing a nullable uname with a required type.
 */
package com.rt.b2b.delivery.data.remote.dto.business

import kotlinx.serialization.Serializable

@Serializable
class QueryBusinessBeanParam(
    var uname:String?,
    var type:String
)
