/*
 * Serializable parameters; vlidateType is required, the other three default to null.
 */
package com.rt.b2b.delivery.data.remote.dto.account

import kotlinx.serialization.Serializable

@Serializable
data class ValidateInfoParam(
    var vlidateType: String,
    var uname: String? = null,
    var checkCode: String? = null,
    var codeType: String? = null
)
