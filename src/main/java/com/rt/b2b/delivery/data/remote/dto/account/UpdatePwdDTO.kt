package com.rt.b2b.delivery.data.remote.dto.account

import kotlinx.serialization.Serializable

// 修改密码返回结果
@Serializable
class UpdatePwdDTO{
}
