/*
 * Serializable account user details; every property defaults to null, so keys absent from the
 * input stay null.
 */
package com.rt.b2b.delivery.data.remote.dto.account

import kotlinx.serialization.Serializable

@Serializable
class UserInfoDTO {
    var uname: String? = null
    var realName: String? = null
    var telphone: String? = null
    var picLink: String? = null
    var privacy: String? = null
    var thirdPartyExplain: String? = null
    var userContract: String? = null
}
