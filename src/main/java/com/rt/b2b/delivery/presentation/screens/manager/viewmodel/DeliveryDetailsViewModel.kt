/*
 * Loads delivery details page by page and exposes them, with paging, search and progress flags, as
 * Compose state for a manager screen. Every detail load goes through getDeliveryDetails, which
 * cancels the previous request and collects on the IO dispatcher. On success, appendDetails
 * flattens each order's goods into detailItems, clearing the list first for page 1. Other flows
 * submit take state for each order in the comma-separated orderNos, check the sign-up list and run
 * direct signing through a dialog model. Every request flow writes the same isUploading flag, so
 * with overlapping requests the last update wins.
 */
package com.rt.b2b.delivery.presentation.screens.manager.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.manager.TelvoZa
import com.rt.b2b.delivery.data.remote.dto.manager.DeliveryDetailBeanDTO
import com.rt.b2b.delivery.data.remote.dto.manager.ManagerTakeItemParam
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.manager.GetDeliveryDetailSource
import com.rt.b2b.delivery.domain.usecase.manager.GetTakeStateSource
import com.rt.b2b.delivery.domain.usecase.payment.GetSignUpListConfigSource
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialogState
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialogOrderItem
import com.rt.b2b.delivery.presentation.screens.dialog.DialogActionListener
import com.rt.b2b.delivery.presentation.screens.dialog.DirectSignDialogViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import params.TakeParamValues

class DeliveryDetailsViewModel(
    private val getTelvoZaSource: GetDeliveryDetailSource,
    private val getUploadStateSource: GetTakeStateSource,
    private val getSignUpListSource: GetSignUpListConfigSource
) : ScreenModel {

    /**
     * Set true on each loading emission and false on success or error, by every request in this
     * class and by the direct-sign dialog's onToggle.
     */
    var isUploading by mutableStateOf(false)

    private var isLoading by mutableStateOf(false)

    var isEmpty by mutableStateOf(false)


    /**
     * True when the last loaded page held at least 10 orders; it counts orders, not the goods rows
     * in detailItems.
     */
    var hasNextPage by mutableStateOf(false)

    /**
     * Plain field, not Compose state; only the success callback of refreshDetails sets it false.
     * If that first request fails, initialize can run again.
     */
    private var isFirstLoad = true

    var detailResult by mutableStateOf<DeliveryDetailBeanDTO?>(null)

    /**
     * One entry per goods row across all loaded orders, each tagged with its parent order's
     * orderNo.
     */
    val detailItems = mutableStateListOf<TelvoZa>()

    /**
     * Sent to the detail source as detailType; the value "1" marks the manager view.
     */
    var pageFrom by mutableStateOf<String?>(null)

    var stationNo: String = ""
        private set


    /**
     * Comma-separated order numbers, shared by detail loads, signer lists, sign-up checks and
     * uploads.
     */
    var orderNos by mutableStateOf("")

    var keywords by mutableStateOf("")

    private var pageNo = 1

    /**
     * Holds only the latest detail request, so a new load can cancel a slower one before it
     * appends stale rows.
     */
    private var detailsJob: Job? = null

    val signerList = ChooseOrderDialogState()

    var selectedSigner by mutableStateOf("")

    var isSubmitted by mutableStateOf(false)

    fun getPageNo(): Int = pageNo

    fun isManagerView(): Boolean = pageFrom == "1"

    private fun getUploadState(
        orderList: List<ManagerTakeItemParam>,
        onSuccess: (Boolean) -> Unit
    ) {
        screenModelScope.launch(Dispatchers.IO) {
            getUploadStateSource.fetchTakeState(orderList).asResult().collect { state ->
                when (state) {
                    is UiResult.LoadingResult -> {
                        isUploading = true
                    }

                    is UiResult.SuccessResult -> {
                        isUploading = false
                        val result = (state.data as BDResponse<*>)
                        // An errorCode of 0 counts as success; any other code reports false and
                        // shows errorDesc, or an empty message when it is null.
                        if (result.errorCode == 0) {
                            onSuccess(true)
                        } else {
                            onSuccess(false)
                            SnackbarMessenger.showMessage(result.errorDesc ?: "")
                        }
                    }

                    is UiResult.ErrorResult -> {
                        isUploading = false
                        onSuccess(false)
                        SnackbarMessenger.showMessage(state.exception)
                    }
                }
            }
        }
    }

    private fun getDeliveryDetails(
        pageNo: String,
        detailType: String?,
        orderNo: String,
        stationNo: String,
        keywords: String,
        onSuccess: (DeliveryDetailBeanDTO?) -> Unit,
    ) {
        // State changes in this collector run on the IO dispatcher; the success callback runs on
        // the main dispatcher. A new request cancels the one before it.
        detailsJob?.cancel()
        detailsJob = screenModelScope.launch(Dispatchers.IO) {
            getTelvoZaSource(pageNo, detailType, orderNo, stationNo, keywords).asResult()
                .collect { state ->
                    when (state) {
                        is UiResult.LoadingResult -> {
                            isUploading = true
                        }

                        is UiResult.SuccessResult -> {
                            isUploading = false
                            val result = state.data
                            if (result.errorCode == 0) {
                                withContext(Dispatchers.Main) { onSuccess(result.body) }
                            } else {
                                SnackbarMessenger.showMessage(result.errorDesc ?: "")
                            }
                        }

                        is UiResult.ErrorResult -> {
                            isUploading = false
                            SnackbarMessenger.showMessage(state.exception)
                        }
                    }
                }
        }
    }

    fun initialize(pageNo: Int, pageFrom: String, stationNo: String, orderNo: String) {
        // Later calls return at once, so the stored page, station and orders keep their first
        // values.
        if (!isFirstLoad) return
        this.pageNo = pageNo
        this.pageFrom = pageFrom
        this.stationNo = stationNo
        orderNos = orderNo
        refreshDetails()
    }

    private fun refreshDetails() {
        getDeliveryDetails(pageNo.toString(), pageFrom, orderNos, stationNo, keywords) { details ->
            isFirstLoad = false
            detailResult = details
            appendDetails(pageNo, details)
        }
    }

    fun isAllChecked(): Boolean {
        // True when no order has isNeedCheck == 1; a null result or empty list also counts as all
        // checked.
        return !(detailResult?.detailList ?: mutableListOf()).any { it.isNeedCheck == 1 }
    }

    fun startDirectSign(
        uploadSource: DirectSignDialogViewModel,
        onFailed: () -> Unit,
        onSuccess: () -> Unit
    ) {
        // Maps the dialog callbacks onto this model: loading toggles isUploading, confirm calls
        // onSuccess and dismiss calls onFailed.
        uploadSource.start(screenModelScope, orderNos, object : DialogActionListener {
            override fun onToggle(isLoading: Boolean) {
                isUploading = isLoading
            }

            override fun onConfirm() {
                onSuccess.invoke()
            }

            override fun onDismiss() {
                onFailed()
            }
        })
    }

    fun loadMoreItems(pageNo: Int) {
        // The page is stored before the request, so it holds the requested page whatever the
        // request's outcome.
        this.pageNo = pageNo
        getDeliveryDetails(
            pageNo.toString(), pageFrom, orderNos, stationNo, keywords
        ) { details ->
            detailResult = details
            appendDetails(pageNo, details)
        }
    }

    fun searchItems(keywords: String) {
        pageNo = 1
        this.keywords = keywords
        // Searching restarts at page 1 and sets isEmpty, but does not replace detailResult, so
        // isAllChecked still reads the last non-search load.
        getDeliveryDetails(pageNo.toString(), pageFrom, orderNos, stationNo, keywords) { details ->
            isEmpty = details?.detailList.isNullOrEmpty()
            appendDetails(pageNo, details)
        }
    }

    /**
     * Example: page 1 with two orders holding 3 and 1 goods clears the list, adds 4 rows and sets
     * hasNextPage false, since 2 < 10.
     */
    private fun appendDetails(pageNo: Int, details: DeliveryDetailBeanDTO?) {
        if (pageNo == 1) {
            detailItems.clear()
        }

        (details?.detailList ?: mutableListOf()).forEach { item ->
            item.orderGoods.forEach { sublist ->
                sublist.orderNo = item.orderNo
                // The orderNo written on the line above changes the DTO row itself before it is
                // added.
                detailItems.add(sublist)
            }
        }

        // A null result or null list counts as 0 orders, so paging stops.
        hasNextPage = details?.detailList.orEmpty().size >= 10
    }


    fun getSignUpList(
        onFailed: (String) -> Unit,
        onSuccess: () -> Unit,
    ) {
        screenModelScope.launch(Dispatchers.IO) {
            // Only an errorCode of 0 calls onSuccess. A nonzero code on success, and errors with
            // codes other than 2012, call neither callback.
            getSignUpListSource(stationNo, orderNos, null).asResult().collect { state ->
                when (state) {
                    is UiResult.LoadingResult -> {
                        isUploading = true
                    }

                    is UiResult.SuccessResult -> {
                        isUploading = false
                        val result = (state.data as BDResponse<*>)
                        if (result.errorCode == 0) {
                            onSuccess()
                        }
                    }

                    is UiResult.ErrorResult -> {
                        isUploading = false
                        when (state.code) {
                            2012 -> {
                                onFailed(state.exception)
                            }
                        }
                    }
                }
            }
        }
    }

    fun loadSigners() {
        // Builds one dialog item per comma-separated order number, in order, and replaces the
        // dialog's items.
        val items = orderNos.split(",").map { od ->
            ChooseOrderDialogOrderItem<String>(orderId = od)
        }.toMutableList()
        signerList.updateItems(items)
    }

    fun submitUpload(
        onSuccess: (Boolean) -> Unit
    ) {

        val orderList = ArrayList<ManagerTakeItemParam>()
        // Builds one take parameter per order, each with the fixed "1" and two separate calls to
        // current() from TakeParamValues.
        orderNos.split(",").forEach { order ->
            with(TakeParamValues) {
                orderList.add(
                    ManagerTakeItemParam(order, "1", current(), current())
                )
            }
        }

        // isDone is true only when the server answered with errorCode 0.
        getUploadState(orderList) { isDone ->
            onSuccess(isDone)
        }
    }

    override fun onDispose() {
        println("TelvoZaViewModel: dispose details")
    }

    fun loadOrderDetails(
        pageNo: Int,
        orderNos: String
    ) {
        this.pageNo = pageNo
        this.orderNos = orderNos
        // Cleared so that this load, and any later page loads, are not filtered by an earlier
        // search.
        keywords = "" // clear keywords
        getDeliveryDetails(pageNo.toString(), pageFrom, orderNos, stationNo, keywords) { details ->
            detailResult = details
            // After the load, orderNos is replaced by the server's order list, or by an empty
            // string when it is null.
            this.orderNos = detailResult?.orderNos ?: ""
            appendDetails(pageNo, details)
        }
    }

    /**
     * Example: "A,B,C" gives "A,B", "A" gives "A" and "" gives "".
     */
    fun summarizeOrderNos(orderNo: String): String {
        if (orderNo.isEmpty()) {
            return ""
        }

        val list = orderNo.split(",")
        return if (list.size >= 2) {
            val select = list.subList(0, 2)
            return select.joinToString(",")
        } else {
            list[0]
        }
    }

    fun hasMultipleOrders(orderNo: String): Boolean {
        if (orderNo.isEmpty()) return false

        val parts = orderNo.split(",")
        // Any comma makes this true, so "A," splits into "A" and an empty part and counts as two
        // orders.
        return parts.size > 1
    }
}
