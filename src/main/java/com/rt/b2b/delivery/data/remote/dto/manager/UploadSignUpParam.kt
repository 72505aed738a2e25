/*
 * Holds the sign-up upload fields uname, orderNos, stationNo, authCode and operateTime, each a
 * nullable string, for kotlinx serialization.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
class UploadSignUpParam(
        var uname: String?,
        var orderNos: String?,
        var stationNo: String?,
        var authCode: String?,
        var operateTime: String?,
)
