/*
 * Login request body holding the user name and password, serializable with kotlinx.serialization.
 */
package com.rt.b2b.delivery.data.remote.dto.account

import kotlinx.serialization.Serializable

@Serializable
data class LoginParam(
        var userName: String, //用户名
        var userPassword: String, //用户密码
)
