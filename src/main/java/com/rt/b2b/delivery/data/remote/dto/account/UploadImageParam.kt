package com.rt.b2b.delivery.data.remote.dto.account

import kotlinx.serialization.Serializable

// 上传头像用参数
@Serializable
data class UploadImageParam(
    var uname: String? = null
)
