package com.rt.b2b.delivery.data.remote.dto.account

import kotlinx.serialization.Serializable

// 修改手机号用参数
@Serializable
data class UpdatePhoneParam(
    var uname: String? = null,
    var telPhone: String? = null,
    var checkCode: String? = null
){

}
