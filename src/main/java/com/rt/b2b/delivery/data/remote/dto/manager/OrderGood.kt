/*
 * Serializable goods line with a text count; reason, differCount and selectPayItem are Compose
 * state, so edits recompose the UI.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.rt.b2b.delivery.data.remote.dto.payment.StaticItemData
import kotlinx.serialization.Serializable

@Serializable
class OrderGood {
    var goodBarcode: String? = null
    var goodItemNo: String? = null
    var goodName: String? = null
    var goodCount: String? = null
    var isStandard: Int = 0

    /**
     * Null or non-numeric goodCount gives 0.0; "2.5" gives 2.5.
     */
    val goodCountValue: Double
        get() = goodCount?.toDoubleOrNull() ?: 0.0

    /**
     * Delegated properties lack backing fields, so serialization skips them.
     */
    var reason by mutableStateOf("")

    var differCount by mutableStateOf(0.0)

    var selectPayItem by mutableStateOf<StaticItemData?>(null)
}
