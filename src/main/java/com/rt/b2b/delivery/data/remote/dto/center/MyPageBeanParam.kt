/*
 * Serializable parameters pairing uname with msgTime; both are required, with no defaults.
 */
package com.rt.b2b.delivery.data.remote.dto.center

import kotlinx.serialization.Serializable

@Serializable
class MyPageBeanParam(
    var uname: String,
    var msgTime: String
)
