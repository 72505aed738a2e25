package com.rt.b2b.delivery.data.remote.dto.account

import kotlinx.serialization.Serializable

/**
 * 登录 获取用户信息
 */
@Serializable
class LoginDTO {
        /**
         * Every field defaults to null, so absent JSON keys decode without error.
         */
        var uid: String?=null //用户ID
        var token: String?=null //验证TOKEN
        var uname:String?=null //用户名
        var realName:String ?= null //昵称
        var picLink: String? = null //头像链接
        var storeNo: String? = null //绑定店铺编号
}
