/*
 * Serializable uname and msgTime pair; both lack defaults, so decoding input missing either fails.
 */
package com.rt.b2b.delivery.data.remote.dto.home

import kotlinx.serialization.Serializable

@Serializable
class HomeBeanParam(
    var uname: String,
    var msgTime: String
)
