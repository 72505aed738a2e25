/*
 * Serializable paging request for differenceNo; every field is a nullable string.
 */
package com.rt.b2b.delivery.data.remote.dto.business

import kotlinx.serialization.Serializable

@Serializable
class DifferDetailParam(
    var pageNo: String?,
    var pageSize: String?,
    var differenceNo: String?,
) {
}
