/*
 * Holds the state for a screen that confirms delivery differences for one selected order.
 * loadScreenParams decodes a JSON parameter string and then fills goodItems in one of three ways:
 * from the difference map it was given, by loading from differentSource, or it pops the screen
 * when no order is selected. The load path collects the source flow on the IO dispatcher, toggles
 * isLoading, and passes the response body or null to applyDifferResponse, which rebuilds goodItems
 * and the totals. Compose observes the flags through the wrapped state values, and observes
 * goodItems as a snapshot list.
 */
package com.rt.b2b.delivery.presentation.screens.manager.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.Navigator

import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.payment.DifferComplete
import com.rt.b2b.delivery.data.remote.dto.payment.GoodItem
import com.rt.b2b.delivery.data.remote.dto.payment.StaticItemData
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.manager.GetDifferentConfirmSource
import com.rt.b2b.delivery.presentation.di.getJson
import com.rt.b2b.delivery.presentation.screens.payment.CalriTraScreen

import delivery.manager.model.ConfirmDomainModel
import delivery.manager.model.DifferentConfirmParam

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DifferentConfirmViewModel(
    private val differentSource: GetDifferentConfirmSource
) : ScreenModel {

    var totalAmount: String? = null
        private set
    var totalCount: Double? = null
        private set
    var completeOrderNo: String? = null
        private set
    var differenceNo: String? = null
        private set
    var pageNo: String? = null
        private set
    var orderNo: String? = null
        private set

    private val submitEnabled = mutableStateOf(false)
    private val loading = mutableStateOf(false)
    /**
     * Stays true until applyDifferResponse runs. While it is true, every call to loadScreenParams
     * decodes the parameters again; the map branch never clears it.
     */
    private var initialLoad = true
    private val confirmed = mutableStateOf(false)
    var itemData: StaticItemData = StaticItemData()
        private set
    var completeMap: Map<String, DifferComplete> = mutableMapOf()
        private set

    /**
     * Parses each differenceCount as a Double and counts null or non-numeric values as 0. For
     * example, "2", "1.5" and "x" sum to 3.5.
     */
    private fun totalDifference(
        items: List<GoodItem>?
    ): Double = if (items.isNullOrEmpty()) 0.0 else items.sumOf { it.differenceCount?.toDoubleOrNull() ?: 0.0 }

    val goodItems: SnapshotStateList<GoodItem> = mutableStateListOf()

    var isSubmitEnabled: Boolean
        get() = submitEnabled.value
        set(value) {
            submitEnabled.value = value
        }

    var isLoading: Boolean
        get() = loading.value
        set(value) {
            loading.value = value
        }

    var isConfirmed: Boolean
        get() = confirmed.value
        set(value) {
            confirmed.value = value
        }

    private fun loadDifferenceDetail(
        pageNo: String?,
        pageSize: String?,
        differenceNo: String?,
        orderNo: String?,
        onSuccess: (ConfirmDomainModel?) -> Unit
    ) {
        // Runs in screenModelScope, so the job ends when the screen model is disposed.
        // collectLatest drops handling of an earlier emission when a newer one arrives.
        screenModelScope.launch(Dispatchers.IO) {
            differentSource.invoke(
                pageNo,
                pageSize,
                differenceNo,
                orderNo,
            ).asResult().collectLatest { result ->
                when (result) {
                    is UiResult.LoadingResult -> {
                        isLoading = true
                    }
                    is UiResult.SuccessResult -> {
                        isLoading = false
                        // Only errorCode 0 counts as success. Any other code still calls
                        // onSuccess(null), which resets the items and totals, and then shows
                        // errorDesc, or an empty text if errorDesc is null.
                        if (result.data.errorCode == 0) {
                            onSuccess(result.data.body)
                        } else {
                            onSuccess(null)
                            SnackbarMessenger.showMessage(result.data.errorDesc ?: "")
                        }
                    }
                    is UiResult.ErrorResult -> {
                        // Flow errors reset the screen the same way but show no message.
                        isLoading = false
                        onSuccess(null)
                    }
                }
            }
        }
    }

    private fun reloadDetail() {
        // Only orderNo reaches the source; page number, page size and difference number are sent
        // as null.
        loadDifferenceDetail(
            pageNo = null,
            pageSize = null,
            differenceNo = null,
            orderNo = orderNo
        ) { differentOrder ->
            applyDifferResponse(differentOrder)
        }
    }

    private fun applyDifferResponse(
        differentOrder: ConfirmDomainModel?
    ) {
        // Clearing this flag turns every later loadScreenParams call into an early return.
        initialLoad = false
        completeOrderNo = orderNo
        // A null model leaves totalCount at 0.0 and totalAmount at null.
        totalCount = differentOrder?.totalCount?.toDoubleOrNull() ?: 0.0
        totalAmount = differentOrder?.totalAmount?.toString()
        goodItems.clear()
        val goods = differentOrder?.results ?: mutableListOf()
        goods.forEach { differItem ->
            goodItems.add(
                GoodItem().apply {
                    goodItemNo = differItem.goodNo
                    goodCount = differItem.goodCount.toString()
                    // differenceCount is filled from goodCount, so totalDifference over these
                    // items would equal the summed goods counts.
                    differenceCount = differItem.goodCount.toString()
                    goodName = differItem.goodName
                    reason = differItem.differenceReason
                }
            )
        }
    }

    override fun onDispose() {
        println("ConfirmViewModel: dispose details")
    }

    /**
     * Ignored once a remote load has completed, so recomposition or a return to the screen keeps
     * the loaded items.
     */
    fun loadScreenParams(screenParams: String, navigator: Navigator) {
        if (!initialLoad) {
            return
        }
        // Malformed JSON gives null params. Every field then falls back to null or empty, and
        // because there is no order number the navigator pops.
        var differentConfirmParams = try {
            getJson().decodeFromString<DifferentConfirmParam>(screenParams)
        } catch (e: Exception) {
            null
        }
        totalAmount = differentConfirmParams?.differAmount
        differenceNo = differentConfirmParams?.stationNo
        pageNo = differentConfirmParams?.orderNos
        orderNo = differentConfirmParams?.selectedOrderNos
        isConfirmed = differentConfirmParams?.isReviewFail ?: false
        itemData = differentConfirmParams?.payItem ?: StaticItemData()
        completeMap = differentConfirmParams?.differenceMap ?: mutableMapOf()
        val selectedOrderNo = orderNo

        // Example: with orderNo "A1" and key "A1" in completeMap, the map entry fills the screen
        // with no network call. If "A1" is missing from the map, reloadDetail runs. A null or
        // empty orderNo pops the screen.
        if (completeMap.isNotEmpty() &&
            (selectedOrderNo?.isNotEmpty() ?: false) &&
            completeMap.containsKey(selectedOrderNo)
        ) {
            val confirmOrder = completeMap[selectedOrderNo]
            completeOrderNo = confirmOrder?.orderNo
            totalCount = totalDifference(confirmOrder?.orderGoods)
            goodItems.clear()
            confirmOrder?.orderGoods?.let {
                goodItems.addAll(it)
            }
        } else if (selectedOrderNo?.isNotEmpty() ?: false) {
            reloadDetail()
        } else {
            navigator.pop()
        }
    }

    // Pops back to the screen directly below CalriTraScreen in the back stack, closing the sign page.
    fun popToScreenAfterSign(navigator: Navigator) {
        // If no CalriTraScreen is found, or it is at the bottom, the stack is left unchanged.
        val backStackList = navigator.items.toList()
        val afterSignIndex = backStackList.indexOfFirst { screen -> screen is CalriTraScreen }
        // Index 0 would have no screen beneath it, so the stack is only trimmed when at least one
        // screen sits below.
        if (afterSignIndex >= 1) {
            val screenAfterSignScreen = backStackList[afterSignIndex - 1]
            // Stops once the screen below the first CalriTraScreen is on top.
            navigator.popUntil { screenInStack ->
                screenInStack == screenAfterSignScreen
            }
        }
    }

}
