/*
 * Serializable record of one goods entry whose five nullable string fields all default to null.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
data class DifferItem (
    var goodNo:String? = null,
    var goodName : String? = null,
    var goodCount:String? = null,
    var goodAmount:String? = null,
    var differenceReason: String? = null,
)
