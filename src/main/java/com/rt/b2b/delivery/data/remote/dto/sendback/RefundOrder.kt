/*
 * Serializable warehouse-return record for one station, holding contact and location fields, an
 * order-choice list and the chosen order numbers. Only the last field is Compose state, so any UI
 * that reads it recomposes when it changes.
 */
package com.rt.b2b.delivery.data.remote.dto.sendback

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialogOrderItem
import kotlinx.serialization.Serializable

/**
 *     desc   :仓退-订单列表
 */
@Serializable
class RefundOrder{

    var stationName: String? = null
    var stationNo: String? = null
    var orderCounts: Int = 0
    var orderNos: String? = null  // 订单编号
    var distance: String? = null
    var telphone: String? = null
    var address: String? = null
    var longitude: String? = null
    var latitude: String? = null

    var chooseOrderList: List<ChooseOrderDialogOrderItem<String>>? = null  // 订单数据列表（用于订单选择）

    var selectedOrderNos: String? = null  // 最终选择的订单编号

    /**
     * This property is delegated and has no backing field of its own, so kotlinx serialization
     * skips it.
     */
    var selectedOrderNosForShow:String? by mutableStateOf(value = null) //用户处理中选择

}
