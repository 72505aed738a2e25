/*
 * Serializable record of one order's state code with its operate and upload time strings.
 */
package com.rt.b2b.delivery.data.remote.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class UploadStateSignItem (
    var orderNo:String?=null,
    var ordState:Int=0,    //状态码
    var operateTime:String?=null,
    var uploadTime:String?=null,
)
