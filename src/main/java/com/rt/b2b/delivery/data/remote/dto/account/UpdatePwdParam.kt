package com.rt.b2b.delivery.data.remote.dto.account

import kotlinx.serialization.Serializable

// 修改密码用参数
@Serializable
data class UpdatePwdParam(
    var uname: String? = null,
    var newPwd: String? = null
)
