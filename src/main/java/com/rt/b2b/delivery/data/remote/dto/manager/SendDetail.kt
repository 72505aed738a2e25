/*
 * Holds one station's delivery-send data as a serializable object with nullable string fields,
 * plus two Compose state properties for the UI's current order selection.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialogOrderItem
import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
class SendDetail {
	var stationName: String? = null
	var stationNo: String? = null
	var orderCounts: String? = null
	var orderNos: String? = null
	var originalBoxes: String? = null
	var nonOriginalBoxes: String? = null
	var telphone: String? = null
	var address: String? = null
	var longitude: String? = null
	var latitude: String? = null
	var isPayEdit: String? = null
	var isDiscrepancy: String? = null
	var isNeedCheck: Int? = null
	/**
	 * Defaults to an empty list, so a payload without this field still yields a non-null list.
	 */
	var payDetails: List<OrderSum> = ArrayList()

	var stationType: String? = null
	var chooseOrderList: List<ChooseOrderDialogOrderItem<String>>? = null
	var allSelectedOrderString: String? = null

	/**
	 * Compose state, so a write here triggers recomposition of readers; kotlinx.serialization
	 * skips delegated properties, so this field and the next one are not serialized.
	 */
	var selectedAmount by mutableStateOf<String?>(null)
	var selectedOrderStringForShow by mutableStateOf<String?>(null)
}
