/*
 * Serializable holder of three nullable strings: isOriginally, orderNo and keywords.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
class DifferenceEntryBeanParam(
    var isOriginally: String?,
    var orderNo: String?,
    var keywords: String?,
)
