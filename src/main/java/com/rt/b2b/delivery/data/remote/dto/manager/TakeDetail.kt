/*
 * Holds one station's pickup details as a serializable record. It adds Compose state that screens
 * can observe and change, and checks whether the planned or counted box figures are both zero.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialogOrderItem
import kotlinx.serialization.Serializable

@Serializable
class TakeDetail(
    /** 站点名称 */
    var stationName: String? = null,

    /** 站点编号 */
    var stationNo: String? = null,

    /** 订单笔数 */
    var orderCounts: String? = null,

    /** 订单数列表 */
    var orderNos: String? = null,

    /** 原箱 */
    var originalBoxes: String? = null,

    /** 拍零 */
    var nonOriginalBoxes: String? = null,

    /** 站点联系方式 */
    var telphone: String? = null,

    /** 站点位置 */
    var address: String? = null,

    /** 站点距离 */
    var distance: String? = null,

    /** 是否需要点货 */
    var isNeedAudit: String? = null,

    /** 原箱实数 */
    var storeBoxes: String? = null,

    /** 拍零实数 */
    var outerStoreBoxes: String? = null,

    /** 订单列表 */
    var chooseOrderList: List<ChooseOrderDialogOrderItem<String>>? = null,
) {
    /**
     * Seeded once from isNeedAudit when the object is built. Later changes to isNeedAudit do not
     * reach this state, so it must be set directly.
     */
    var isNeedAuditForState by mutableStateOf(isNeedAudit)

    var selectedOrderStringForShow  by mutableStateOf<String?>(null)

    var allSelectedOrderString  by mutableStateOf<String?>(null)

    /**
     * True only when both strings parse to zero, e.g. "0" and "0.0". A null on either side gives
     * false, and a non-numeric string throws NumberFormatException.
     */
    fun showOriginalBoxes() = originalBoxes?.toDouble() == 0.toDouble() && nonOriginalBoxes?.toDouble() == 0.toDouble()

    /**
     * Same rule as showOriginalBoxes, applied to the counted figures storeBoxes and
     * outerStoreBoxes.
     */
    fun showStoreBoxes() = storeBoxes?.toDouble() == 0.toDouble() && outerStoreBoxes?.toDouble() == 0.toDouble()
}
