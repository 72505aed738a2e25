/*
 * Holds the state of a screen that records a difference count and reason for each good of one or
 * more orders and then submits them. loadFromArgs decodes the screen parameters once and validates
 * them. It then fills orderGoods either from the saved data or, in edit mode, from a server entry
 * merged with that data, and refreshEntry adds or increments goods found by keyword through
 * mergeGoods. The StaticItemData list that updateReason applies is fetched on the first selectGood
 * call and cached in staticItems. buildCompleteRequest turns goods with a positive count into a
 * DifferComplete, which confirmDifferComplete submits before sending a SignUpCompleteEvent and
 * popping the navigator.
 */
package com.rt.b2b.delivery.presentation.screens.manager.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import app.ui.core.SignUpCompleteEvent

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.Navigator

import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.manager.OrderGood
import com.rt.b2b.delivery.data.remote.dto.payment.DifferComplete
import com.rt.b2b.delivery.data.remote.dto.payment.GoodItem
import com.rt.b2b.delivery.data.remote.dto.payment.SignOrderInfo
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import com.rt.b2b.delivery.data.remote.dto.payment.StaticDataConfigDTO
import com.rt.b2b.delivery.data.remote.dto.payment.StaticItemData
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.manager.GetDifferentCompleteSource
import com.rt.b2b.delivery.domain.usecase.manager.GetDifferentConfigSource
import com.rt.b2b.delivery.domain.usecase.manager.GetDifferentEntitySource
import com.rt.b2b.delivery.presentation.di.getEventBus
import com.rt.b2b.delivery.presentation.di.getJson

import delivery.manager.model.DifferCompleteDomainModel
import delivery.manager.model.DifferEntryDomainModel
import delivery.manager.model.DifferentEditParam

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DifferentEditViewModel(
    private val differentEntitySource: GetDifferentEntitySource,
    private val differentConfigSource: GetDifferentConfigSource,
    private val differentCompleteSource: GetDifferentCompleteSource,
) : ScreenModel {
    var editable by mutableStateOf(false)
    var loading by mutableStateOf(false)
    /**
     * A plain field, not Compose state; it lets loadFromArgs run its body once, and it is set to
     * false at the end of the first call even when the screen is popped.
     */
    private var firstLoad = true
    var keywords by mutableStateOf("")
    var storeCode by mutableStateOf("")
    var orderNo by mutableStateOf("")
    var customerName by mutableStateOf("")
    var orderCount by mutableStateOf(0)
    var goodCount by mutableStateOf(0)
    /**
     * Decoded from isOriginal; 1 means edit mode (see isEditMode), and loadFromArgs pops the
     * screen for any value other than 0 or 1.
     */
    var editMode by mutableStateOf(0)
    /**
     * Saved data from the screen parameters; fillOrderGoods copies it directly, and in edit mode
     * mergeGoods uses it to restore saved difference counts.
     */
    private var differComplete by mutableStateOf<DifferComplete?>(null)
    var orderGoods = mutableStateListOf<OrderGood>()
        private set
    var staticItems = mutableStateListOf<StaticItemData>()
        private set
    var staticItemsLoaded by mutableStateOf(false)
    var selectedGood by mutableStateOf<OrderGood?>(null)
    var confirmVisible by mutableStateOf(false)
    /**
     * Set from addCountLimit in loadFromArgs and shown by mergeGoods when a matched good already
     * has its full count.
     */
    private var errorMessage by mutableStateOf("")

    /**
     * Counts comma-separated order numbers and ignores trailing empty parts: "A,B," splits into
     * "A", "B", "" and gives "2". A value without a comma, even an empty one, gives "1".
     */
    fun getItemCount(): String =
        if (orderNo.contains(",")) orderNo.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size.toString() else 1.toString()

    fun isEditMode(): Boolean = editMode == 1

    /**
     * Rebuilds orderGoods from the saved data, mapping maxCount to goodCount and a missing
     * difference count or reason to 0.0 or an empty string; with no saved data the list ends up
     * empty.
     */
    private fun fillOrderGoods() {
        orderGoods.clear()
        val goods = differComplete?.orderGoods ?: ArrayList()
        goods.forEach {
            orderGoods.add(OrderGood().apply {
                goodCount = it.maxCount.toString()
                differCount = it.differenceCount?.toDouble() ?: 0.0
                reason = it.reason ?: ""
                goodBarcode = it.goodBarcode
                goodItemNo = it.goodItemNo
                goodName = it.goodName
                isStandard = it.isStandard
            })
        }
    }

    private fun loadEditEntry() {
        // Passes "1" or "0" by mode and no keywords; in edit mode the saved data goes to
        // mergeGoods so the goods it lists keep their saved counts.
        fetchDifferenceEntry(if (isEditMode()) "1" else "0", null, orderNo) {
            it?.orderGoods?.let { goods ->
                if (goods.isNotEmpty() && goods.size > 0) mergeGoods(goods, if (isEditMode()) differComplete else null)
            }
        }
    }

    // Goods already in the list get their difference count raised by one (up to the ordered count);
    // other goods are added, taking a saved difference count from the given result when present.
    private fun mergeGoods(goods: List<OrderGood>?, complete: DifferComplete?) {
        if (goods.isNullOrEmpty() || goods.isEmpty())
            return
        val includeItems = complete?.orderGoods ?: ArrayList()
        goods.forEach { good ->
            var isNewGood = true
            for (existing in orderGoods) {
                if (existing.goodBarcode.equals(good.goodBarcode) && existing.goodItemNo.equals(good.goodItemNo)) {
                    // Example with goodCountValue 5.0: a count of 2.0 becomes 3.0, and 4.5 jumps
                    // to 5.0 because less than one unit remains. A count of 5.0 stays unchanged
                    // and errorMessage is shown.
                    if (existing.differCount < existing.goodCountValue && existing.goodCountValue - existing.differCount >= 1.0)
                        existing.differCount++
                    else if (existing.differCount < existing.goodCountValue) {
                        existing.differCount = existing.goodCountValue
                    } else {
                        SnackbarMessenger.showMessage(errorMessage)
                    }
                    isNewGood = false
                    break
                }
            }
            // A matching saved entry sets the incoming good's difference count, which is the count
            // a new good is added with in edit mode.
            includeItems.forEach {
                if (it.goodBarcode.equals(good.goodBarcode) && it.goodItemNo.equals(good.goodItemNo)) {
                    good.differCount = it.differenceCount?.toDouble() ?: 0.0
                }
            }
            if (isNewGood) {
                // In edit mode a new good keeps its own or saved count. Otherwise it starts at
                // 1.0, or at goodCountValue when that is below one, so 0.5 gives 0.5.
                if (!isEditMode()) {
                    if (good.goodCountValue >= 1)
                        good.differCount = 1.0
                    else
                        good.differCount = good.goodCountValue
                }
                orderGoods.add(good)
            }
        }
    }

    fun loadFromArgs(
        screenParams: String,
        navigator: Navigator,
        addCountLimit: String
    ) {
        // Repeated calls return here, so goods the user has already edited are not rebuilt.
        if (!firstLoad) return
        try {
            // A malformed parameter string becomes null, which leaves orderNo empty and so pops
            // the screen below.
            getJson().decodeFromString<DifferentEditParam>(screenParams)
        } catch (e: Exception) {
            null
        }.let {
            storeCode = it?.headImage ?: ""
            orderNo = it?.orderNo ?: ""
            customerName = it?.storeName ?: ""
            orderCount = it?.originalBoxes ?: 0
            goodCount = it?.nonOriginalBoxes ?: 0
            editMode = it?.isOriginal ?: 0
            differComplete = it?.savedData
            errorMessage = addCountLimit
            // Pops when there is no order number, a box count is negative or the mode is not 0 or
            // 1; the infix or does not short-circuit, so every check is evaluated.
            if ((orderNo.isEmpty() or (orderCount < 0) or (goodCount < 0)) or ((editMode != 0) && (editMode != 1)))
                navigator.pop()
            else {
                // Edit mode builds the list from the server entry merged with saved counts, while
                // the other mode copies the saved data as it is.
                if (isEditMode())
                    loadEditEntry()
                else
                    fillOrderGoods()
            }
            firstLoad = false
        }
    }

    /**
     * Shortens only strings longer than 10 characters that have a comma at index 10 or later,
     * cutting at that comma: "1234567890,abc,def" gives "1234567890,...". A longer string without
     * such a comma is returned whole, and null gives an empty string.
     */
    fun abbreviateKeywords(keyword: String?): String {
        return keyword?.let {
            if (it.length > 10) {
                it.indexOf(",", 10).let { index ->
                    if (index != -1) {
                        keyword.substring(0, index) + ",..."
                    } else
                        keyword
                }
            } else
                keyword
        } ?: ""
    }

    /**
     * Only goods with a difference count above zero are sent. Both goodCount and differenceCount
     * carry that count as text, so 2.0 becomes "2.0", while maxCount keeps the good's own count.
     */
    fun buildCompleteRequest(): DifferComplete = DifferComplete().apply {
        val receiptItems = ArrayList<GoodItem>()
        this@DifferentEditViewModel.orderGoods.forEach { good ->
            if (good.differCount > 0) {
                receiptItems.add(GoodItem().apply {
                    maxCount = good.goodCount
                    goodCount = good.differCount.toString()
                    differenceCount = good.differCount.toString()
                    reason = good.reason
                    goodBarcode = good.goodBarcode
                    goodItemNo = good.goodItemNo
                    goodName = good.goodName
                    isStandard = good.isStandard
                })
            }
        }
        this.orderNo = this@DifferentEditViewModel.orderNo
        this.orderGoods = receiptItems
    }

    fun selectGood(orderGood: OrderGood) {
        selectedGood = orderGood
        // The list is fetched once and reused; if the response has no non-empty list with dataType
        // 2, nothing is added and staticItemsLoaded keeps its previous value.
        if (staticItems.isNotEmpty() && staticItems.size > 0)
            staticItemsLoaded = true
        else
            fetchDifferenceConfig {
                val items = it?.dataInfos?.find { info -> info.dataType == 2 }?.dataList
                if (!items.isNullOrEmpty()) {
                    staticItems.addAll(items)
                    staticItemsLoaded = true
                }
            }
    }

    fun updateReason(itemData: StaticItemData) {
        if (orderGoods.isNotEmpty() && orderGoods.size > 0) {
            // Finds the first good with the selected good's item number and barcode; when no good
            // is selected, both are compared against null.
            val good = orderGoods.find {
                it.goodItemNo == selectedGood?.goodItemNo && it.goodBarcode == selectedGood?.goodBarcode
            }
            good?.reason = itemData.value ?: ""
            good?.selectPayItem = itemData
        }
    }

    fun updateDifferCount(itemData: OrderGood) {
        if (orderGoods.isNotEmpty() && orderGoods.size > 0) {
            // The good is matched by item number and barcode, and only the first match is updated.
            val good = orderGoods.find {
                it.goodItemNo == itemData.goodItemNo && it.goodBarcode == itemData.goodBarcode
            }
            good?.differCount = itemData.differCount
        }
    }

    //region netdata
    fun refreshEntry() {
        // Unlike loadEditEntry, this passes the search keywords, and the results are then narrowed
        // to exact matches.
        fetchDifferenceEntry(if (isEditMode()) "1" else "0", keywords, orderNo) {
            it?.orderGoods?.let { goods ->
                if (goods.isNotEmpty() && goods.size > 0 && keywords.isNotEmpty()) {
                    val newGoods = ArrayList<OrderGood>()
                    goods.forEach { good ->
                        if (keywords == good.goodBarcode || keywords == good.goodItemNo)
                            newGoods.add(good)
                    }
                    // No saved data is passed, so a good already in the list is incremented, and a
                    // new one outside edit mode starts with a count of one.
                    mergeGoods(newGoods, null)
                }
            }
        }
    }

    fun confirmDifferComplete(
        differComplete: DifferComplete,
        navigator: Navigator
    ) {
        // On a null body, from a non-zero error code, nothing happens here and the screen stays
        // open; the fetch helper has already shown the error.
        fetchDifferenceComplete(differComplete) {
            it?.let { orderInfo ->
                getEventBus().send(SignUpCompleteEvent(SignUpListDTO().apply {
                    stationName = orderInfo.stationName
                    orderCounts = orderInfo.orderCounts ?: 0
                    orderNos = orderInfo.orderNos
                    originalBoxes = orderInfo.originalBoxes ?: ""
                    nonOriginalBoxes = orderInfo.nonOriginalBoxes ?: ""
                    bussinessNo = orderInfo.bussinessNo
                    batchNo = orderInfo.batchNo
                    orderPays = orderInfo.orderPays.map {
                        SignOrderInfo().apply {
                            orderNo = it.orderNo
                            receivables = it.receivables ?: ""
                            differenceAmount = it.differenceAmount ?: ""
                            cashReceipts = it.cashReceipts ?: ""
                            isPayEdit = it.isPayEdit ?: 0
                            isDiscrepancy = it.isDiscrepancy ?: 0
                            payType = it.payType ?: 0
                        }
                    }
                }, differComplete))
                navigator.pop()
            }
        }
    }

    private fun fetchDifferenceComplete(
        request: DifferComplete,
        onSuccess: (DifferCompleteDomainModel?) -> Unit
    ) {
        // Runs on Dispatchers.IO, so onSuccess and the loading updates also run there. Each result
        // from asResult sets loading: true while loading, false on error or success.
        screenModelScope.launch(Dispatchers.IO) {
            differentCompleteSource(request.orderNo, request.orderGoods).asResult().collect {
                when (it) {
                    is UiResult.ErrorResult -> {
                        loading = false
                        SnackbarMessenger.showMessage(it.exception)
                    }
                    is UiResult.LoadingResult -> loading = true
                    is UiResult.SuccessResult -> {
                        loading = false
                        // An error code of 0 passes the body on, and any other code calls
                        // onSuccess with null and shows errorDesc. A thrown error shows the
                        // exception without calling onSuccess.
                        if (it.data.errorCode == 0) {
                            onSuccess.invoke(it.data.body)
                        } else {
                            onSuccess.invoke(null)
                            SnackbarMessenger.showMessage(it.data.errorDesc ?: "")
                        }
                    }
                }
            }
        }
    }

    private fun fetchDifferenceConfig(
        onSuccess: (StaticDataConfigDTO?) -> Unit
    ) {
        screenModelScope.launch(Dispatchers.IO) {
            // Follows the pattern of fetchDifferenceComplete: an exception shows a message but
            // skips onSuccess, so the callback in selectGood runs only on a server response.
            differentConfigSource().asResult().collect {
                when (it) {
                    is UiResult.ErrorResult -> {
                        loading = false
                        SnackbarMessenger.showMessage(it.exception)
                    }
                    is UiResult.LoadingResult -> loading = true
                    is UiResult.SuccessResult -> {
                        loading = false
                        if (it.data.errorCode == 0) {
                            onSuccess.invoke(it.data.body)
                        } else {
                            onSuccess.invoke(null)
                            SnackbarMessenger.showMessage(it.data.errorDesc ?: "")
                        }
                    }
                }
            }
        }
    }

    private fun fetchDifferenceEntry(
        isOriginally: String,
        keywords: String?,
        orderNo: String,
        onSuccess: (DifferEntryDomainModel?) -> Unit
    ) {
        screenModelScope.launch(Dispatchers.IO) {
            differentEntitySource(isOriginally, keywords, orderNo).asResult().collect {
                when (it) {
                    is UiResult.ErrorResult -> {
                        loading = false
                        // Unlike the other two helpers, an exception here also calls onSuccess
                        // with null, so callers get a callback on every outcome.
                        onSuccess.invoke(null)
                        SnackbarMessenger.showMessage(it.exception)
                    }
                    is UiResult.LoadingResult -> loading = true
                    is UiResult.SuccessResult -> {
                        loading = false
                        if (it.data.errorCode == 0) {
                            onSuccess.invoke(it.data.body)
                        } else {
                            onSuccess.invoke(null)
                            SnackbarMessenger.showMessage(it.data.errorDesc ?: "")
                        }
                    }
                }
            }
        }
    }
    //endregion

    override fun onDispose() {
        println("ConfirmViewModel: dispose details")
    }
}
