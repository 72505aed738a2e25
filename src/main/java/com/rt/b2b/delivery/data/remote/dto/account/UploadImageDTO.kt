/*
 * Serializable avatar-upload result carrying one nullable imageFile string.
 */
package com.rt.b2b.delivery.data.remote.dto.account

import kotlinx.serialization.Serializable

// 上传用户头像
@Serializable
class UploadImageDTO {
    /**
     * Stays null when the decoded payload omits this field.
     */
    var imageFile: String? = null
}
