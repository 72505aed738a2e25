/*
 * Serializable entry holding one order's number, state, operate time and upload time.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
class ManagerTakeItemParam(
        var orderNo: String,
        var ordState: String,
        var operateTime: String,
        var uploadTime: String)
