/*
 * Holds the state of a manager search screen and runs its requests: a keyword search split over
 * two tabs, taking orders, checking whether orders need audit, loading a sign-up list and opening
 * a direct-sign dialog. Search, switchTab and reload all fetch page 1 through loadSearchPage. That
 * method reports back through one of three result callbacks, which store the body in response and
 * rebuild takeList or deliveryList through applyPageResult. Each of the four flows is collected on
 * Dispatchers.IO in screenModelScope and sets isLoading true on its loading result and false on
 * success or error. switchTab and reload reuse the tabType and keywords fields that search stores,
 * so search must run first for them to carry the user's keywords.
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
import com.rt.b2b.delivery.data.remote.dto.manager.ManagerTakeItemParam
import com.rt.b2b.delivery.data.remote.dto.manager.SendDetail
import com.rt.b2b.delivery.data.remote.dto.manager.TakeDetail
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.manager.GetDeliverySearchSource
import com.rt.b2b.delivery.domain.usecase.manager.GetNeedAuditSource
import com.rt.b2b.delivery.domain.usecase.manager.GetTakeStateSource
import com.rt.b2b.delivery.domain.usecase.payment.GetSignUpListConfigSource
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialogOrderItem
import com.rt.b2b.delivery.presentation.screens.dialog.DialogActionListener
import com.rt.b2b.delivery.presentation.screens.dialog.DirectSignDialogViewModel
import app.order.OrderUtils
import delivery.manager.model.ManagerBeanDomainModel
import delivery.manager.model.NeedAuditResultModel
import params.TakeParamValues
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DeliverySearchViewModel(
    getCargoSearchSource: GetDeliverySearchSource,
    getUploadStateSource: GetTakeStateSource,
    getSignUpListSource: GetSignUpListConfigSource,
    getNeedAuditSource: GetNeedAuditSource
) : ScreenModel {
    /**
     * The constructor sources are kept as private fields; deliverySearchSource and
     * signUpListSource are invoked as functions, the other two through named fetch methods.
     */
    private val deliverySearchSource = getCargoSearchSource
    private val takeStateSource = getUploadStateSource
    private val signUpListSource = getSignUpListSource
    private val needAuditSource = getNeedAuditSource

    /**
     * Shared by every request: set true when a flow emits its loading result and false on success
     * or error. The direct-sign dialog also sets it directly through onToggle.
     */
    var isLoading by mutableStateOf(false)
    /**
     * Stays true until the first search response (success, error or non-zero errorCode) reaches
     * onInitialResult; only while it is true does search accept a call.
     */
    private var firstLoad = true
    /**
     * Starts as an empty model but becomes null after any failed or non-zero-errorCode search, so
     * readers must handle null.
     */
    var response by mutableStateOf<ManagerBeanDomainModel?>(ManagerBeanDomainModel())
    /**
     * Filled only when tabType is "1"; deliveryList holds the results for any other tabType.
     */
    val takeList = mutableStateListOf<TakeDetail>()
    val deliveryList = mutableStateListOf<SendDetail>()

    private var searching by mutableStateOf(false)

    var tabIndex by mutableStateOf(0)
    /**
     * Tab and keywords of the last search; switchTab replaces only the tab and keeps these
     * keywords.
     */
    private var tabType = ""
    private var keywords = ""
    /**
     * Every caller shown sets this to 1 before loading, so applyPageResult clears both lists on
     * each result.
     */
    private var pageNo = 1
    /**
     * Fetches page 1 for the given tab with the stored keywords; unlike search, it leaves tabIndex
     * unchanged and runs whatever firstLoad is.
     */
    fun switchTab(tabType: String){
        this.tabType = tabType
        pageNo = 1
        loadSearchPage(pageNo, tabType, keywords, ::onSearchResult)
    }

    var isSelectAll by mutableStateOf(false)
    var allSelectedOrder by mutableStateOf("")

    /**
     * Callback for switchTab. A null result (from an error) sets response to null and, since
     * pageNo is 1, empties both lists.
     */
    private fun onSearchResult(result: Any?)
    {
        // The body arrives untyped from loadSearchPage; this cast throws at runtime if the body is
        // a non-null value of another type.
        val result = result as ManagerBeanDomainModel?
        response = result
        applyPageResult(pageNo, result)
    }

    private fun onInitialResult(result: Any?)
    {
        // Cleared before the result is checked, so even a failed first search closes search to
        // further calls.
        firstLoad = false
        val result = result as ManagerBeanDomainModel?
        response = result
        applyPageResult(pageNo, result)
    }

    /**
     * Same handling as onSearchResult; this is the callback for reload, including reloads after a
     * confirmed direct sign.
     */
    private fun onReloadResult(result: Any?)
    {
        val result = result as ManagerBeanDomainModel?
        response = result
        applyPageResult(pageNo, result)
    }

    /**
     * Turns a comma-separated list into one take item per order number, each with a fixed "1" and
     * two TakeParamValues.current() values, then submits them. onSuccess gets the response body,
     * or null on an error or a non-zero errorCode.
     */
    fun submitTakeOrders(allSelectedOrder: String, onSuccess: (Any?) -> Unit)
    {
        val list = mutableListOf<ManagerTakeItemParam>()
        // split keeps empty parts, so "A,,B" yields three items and an empty string yields one
        // item with an empty order number.
        allSelectedOrder.split(",").forEach {
            list.add(
                ManagerTakeItemParam(
                    it,
                    "1", TakeParamValues.current(), TakeParamValues.current()
                )
            )
        }
        loadUploadState(list, onSuccess)
    }


    //释放资源
    override fun onDispose()
    {
        println("TelvoZaViewModel: dispose details")
    }

    /**
     * Asks whether the orders selected in takeDetail need audit, sending an empty string when none
     * are set, and writes the answer onto that same object instead of returning it.
     */
    fun loadOrderNeedAudit(takeDetail: TakeDetail)
    {
        screenModelScope.launch(Dispatchers.IO) {
            needAuditSource.fetchNeedAudit(takeDetail.allSelectedOrderString ?: "").asResult().collect { result ->
                when (result) {
                    is UiResult.ErrorResult -> isLoading = false
                    is UiResult.LoadingResult -> isLoading = true
                    is UiResult.SuccessResult -> {
                        isLoading = false
                        // isNeedAuditForState is changed only on errorCode 0; on errors the value it
                        // had before stays.
                        if (result.data.errorCode == 0) {
                            val auditResult = result.data.body as NeedAuditResultModel?
                            takeDetail.isNeedAuditForState = auditResult?.isNeedAudit
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the sign-up list for a station and its orders. onSuccess runs only on errorCode 0 and
     * onFailed only for an error result with code 2012; every other outcome just clears isLoading.
     */
    fun loadSignUpList(
        stationNo: String?,
        orderNos: String?,
        onFailed: (Any?) -> Unit,
        onSuccess: () -> Unit
    )
    {
        screenModelScope.launch(Dispatchers.IO) {
            signUpListSource(stationNo, orderNos, null).asResult().collect { result ->
                when (result) {
                    is UiResult.ErrorResult ->
                    {
                        isLoading = false
                        when (result.code)
                        {
                            2012 -> {
                                onFailed.invoke(result.exception)
                            }
                        }
                    }
                    is UiResult.LoadingResult -> isLoading = true
                    is UiResult.SuccessResult -> {
                        isLoading = false
                        if (result.data.errorCode == 0) {
                            onSuccess.invoke()
                        }
                    }
                }
            }
        }
    }

    // the first page replaces the current lists, later pages are appended
    private fun applyPageResult(pageNo: Int, result: ManagerBeanDomainModel?)
    {
        if (pageNo == 1) {
            takeList.clear()
            deliveryList.clear()
        }

        if (tabType == "1") {
            // A missing list is treated as empty, so a null response still leaves the lists
            // cleared on page 1.
            val list = result?.takeList ?: mutableListOf()
            list.forEach { data ->
                data.chooseOrderList = data.orderNos?.split(",")?.map { i -> ChooseOrderDialogOrderItem<String>(i) }?.toMutableList()
                data.allSelectedOrderString = data.orderNos
                val shows = data.orderNos?.split(",") ?: emptyList()
                // Shows at most the first two order numbers: "A,B,C" becomes "A,B", while "A,B" or
                // "A" is shown unchanged.
                data.selectedOrderStringForShow =
                    if (shows.size > 2) shows.subList(0, 2).joinToString(",")
                    else data.orderNos
            }
            takeList.addAll(list)
        } else {
            val list = result?.deliveryList ?: mutableListOf()
            list.forEach { data ->
                data.orderNos = OrderUtils.joinOrderNumbers(data.payDetails)
                data.chooseOrderList = data.orderNos?.split(",")?.map { i -> ChooseOrderDialogOrderItem<String>(i) }?.toMutableList()
                data.allSelectedOrderString = data.orderNos

                val shows = data.orderNos?.split(",") ?: emptyList()
                data.selectedOrderStringForShow =
                    if (shows.size > 2) shows.subList(0, 2).joinToString(",")
                    else data.orderNos

                // Every order starts selected, so the selected amount is computed over all orders
                // in payDetails; a null selection string is passed as empty.
                data.selectedAmount = OrderUtils.calculateSelectedAmount(
                    payDetails = data.payDetails,
                    selectedOrders = data.allSelectedOrderString ?: ""
                )
            }
            deliveryList.addAll(list)
        }
    }


    /**
     * Screen entry point: records tab and keywords, maps tab "1" to tabIndex 0 and any other tab
     * to 1, then loads page 1.
     */
    fun search(tabType: String, keywords: String)
    {
        // only handled until the first search result has arrived
        if (!firstLoad) return
        this@DeliverySearchViewModel.tabType = tabType
        if (tabType == "1") {
            tabIndex = 0
        } else {
            tabIndex = 1
        }
        this@DeliverySearchViewModel.keywords = keywords
        loadInitialPage()
    }
    private fun loadInitialPage()
    {
        pageNo = 1
        loadSearchPage(pageNo, tabType, keywords, ::onInitialResult)
    }

    /**
     * Runs the search flow and hands onSuccess the body on errorCode 0, or null on an error result
     * or any other errorCode; the callback decides how null is shown.
     */
    private fun loadSearchPage(pageNo: Int, tabType: String, keywords: String, onSuccess: (Any?) -> Unit)
    {
        screenModelScope.launch(Dispatchers.IO) {
            deliverySearchSource(pageNo.toString(), tabType, keywords).asResult().collect { result ->
                when (result) {
                    is UiResult.ErrorResult -> {
                        isLoading = false
                        onSuccess.invoke(null)
                    }
                    is UiResult.LoadingResult -> {
                        isLoading = true
                    }
                    is UiResult.SuccessResult -> {
                        isLoading = false
                        if (result.data.errorCode == 0) {
                            onSuccess.invoke(result.data.body)
                        } else {
                            onSuccess.invoke(null)
                        }
                    }
                }
            }
        }
    }
    /**
     * Works like loadSearchPage, but a non-zero errorCode also shows errorDesc in a snackbar, or
     * an empty message when errorDesc is null.
     */
    private fun loadUploadState(orderList: MutableList<ManagerTakeItemParam>, onSuccess: (Any?) -> Unit)
    {
        screenModelScope.launch(Dispatchers.IO) {
            takeStateSource.fetchTakeState(orderList).asResult().collect { result ->
                when (result) {
                    is UiResult.ErrorResult -> {
                        isLoading = false
                        onSuccess.invoke(null)
                    }
                    is UiResult.LoadingResult -> {
                        isLoading = true
                    }
                    is UiResult.SuccessResult -> {
                        isLoading = false
                        if (result.data.errorCode == 0) {
                            onSuccess.invoke(result.data.body)
                        } else {
                            onSuccess.invoke(null)
                            SnackbarMessenger.showMessage(result.data.errorDesc ?: "")
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the direct-sign dialog in this model's scope for selectedOrder. Its busy state drives
     * isLoading, confirming reloads page 1 with the current tab and keywords, and dismissing calls
     * onFailed.
     */
    fun showDirectSign(uploadSource: DirectSignDialogViewModel, selectedOrder: String, onFailed: () -> Unit)
    {
        uploadSource.start(
            scope = screenModelScope,
            selectedOrder,
            listener = object : DialogActionListener
            {
                override fun onToggle(value: Boolean)
                {
                    isLoading = value
                }

                override fun onConfirm()
                {

                    reload()
                }

                override fun onDismiss()
                {
                    onFailed.invoke()
                }
            }
        )
    }

    /**
     * Refreshes page 1 with the stored tab and keywords, replacing both lists.
     */
    fun reload()
    {
        pageNo = 1
        loadSearchPage(pageNo, tabType, keywords, ::onReloadResult)
    }
}
