package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

/**
 * 上传签到
 */
@Serializable
open class UploadSignUpDTO
