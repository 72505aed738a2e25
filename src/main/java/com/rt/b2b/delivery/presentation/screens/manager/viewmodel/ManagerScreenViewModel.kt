/*
 * Holds the Compose state for a manager screen with a take tab (tab type "1") and a delivery tab
 * (any other tab type), and runs the network calls behind it. Page data always comes through
 * fetchDeliveryList. selectTab, loadTab, loadPage and the confirm from signOrder all hand its body
 * to updateList, which prepares each item's order-selection fields and then replaces or extends
 * takeList or deliveryList. The page, upload, audit and sign-up calls run on screenModelScope with
 * Dispatchers.IO and share one deliveryLoading flag, so any call that finishes clears it even
 * while another is still running. tabType and pageNo are plain fields that callbacks read when
 * results arrive, and comparing against them is how a response for a tab the user has left gets
 * dropped.
 */
package com.rt.b2b.delivery.presentation.screens.manager.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.manager.ManagerTakeItemParam
import com.rt.b2b.delivery.data.remote.dto.manager.SendDetail
import com.rt.b2b.delivery.data.remote.dto.manager.TakeDetail
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.manager.GetManagerPageSource
import com.rt.b2b.delivery.domain.usecase.manager.GetNeedAuditSource
import com.rt.b2b.delivery.domain.usecase.manager.GetTakeStateSource
import com.rt.b2b.delivery.domain.usecase.payment.GetSignUpListConfigSource
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialogOrderItem
import com.rt.b2b.delivery.presentation.screens.dialog.DirectSignDialogViewModel
import com.rt.b2b.delivery.presentation.screens.dialog.DialogActionListener

import params.TakeParamValues

import delivery.manager.model.ManagerBeanDomainModel

import app.order.OrderUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

class ManagerScreenViewModel(
    private val getManagerPageSource: GetManagerPageSource,
    private val getSignUpListSource: GetSignUpListConfigSource,
    private val getUploadStateSource: GetTakeStateSource,
    private val getNeedAuditSource: GetNeedAuditSource,
) : ScreenModel {

    private val takeRefreshing = mutableStateOf(false)
    private val deliveryRefreshing = mutableStateOf(false)
    private val searchKeywords = mutableStateOf("")
    private val deliveryLoading = mutableStateOf(false)
    private val needAuditLoading = mutableStateOf(false)
    private val searchDialog = mutableStateOf(false)

    // The search found nothing: ManagerScreen shows the empty-search dialog while this is set.
    var showSearchDialog: Boolean
        get() = searchDialog.value
        set(value) { searchDialog.value = value }

    //页面数据
    private val pageData = mutableStateOf<ManagerBeanDomainModel?>(ManagerBeanDomainModel())

    /**
     * getTakeList hands out this same instance, so the clear and addAll calls in updateList reach
     * the UI without any reassignment.
     */
    private var takeList = mutableStateListOf<TakeDetail>()

    fun getTakeList(): SnapshotStateList<TakeDetail> = takeList

    private var deliveryList = mutableStateListOf<SendDetail>()

    fun getDeliveryList(): SnapshotStateList<SendDetail> = deliveryList

    /**
     * updateList sets this to true when the loaded page held 10 or more items, and to false
     * otherwise.
     */
    private val empty = mutableStateOf<Boolean>(false)
    /**
     * Starts at 1 while tabType starts empty. The two only line up once selectTab runs, which maps
     * index 0 to "1" and every other index to "2".
     */
    private val selectedTab = mutableStateOf<Int>(1)
    //最后更新时间
    private val lastUpdateTime = mutableStateOf(Clock.System.now().toEpochMilliseconds())

    /**
     * Empty until selectTab or loadTab sets it. updateList treats "1" as the take tab and any
     * other value, the empty string included, as the delivery tab.
     */
    private var tabType = ""
    private var pageNo = 1
    /**
     * Only selectTab reads this guard. No other fetch checks it or sets it.
     */
    private val busy = mutableStateOf(false)
    private fun isBusy(): Boolean {
        return busy.value
    }

    fun getPageNo(): Int {
        return pageNo
    }

    fun getTabType(): String {
        return tabType
    }

    fun isDeliveryLoading(): Boolean = deliveryLoading.value

    fun isDeliveryRefreshing(): Boolean = deliveryRefreshing.value

    fun isTakeRefreshing(): Boolean = takeRefreshing.value

    fun setLastUpdateTime(updateTime: Long) {
        lastUpdateTime.value = updateTime
    }

    fun setEmpty(empty: Boolean) {
        this.empty.value = empty
    }

    fun getLastUpdateTime(): Long {
        return lastUpdateTime.value
    }

    fun setSelectedTab(tab: Int) {
        selectedTab.value = tab
    }

    fun setPageData(page: ManagerBeanDomainModel?) {
        pageData.value = page
    }

    fun setDeliveryRefreshing(refreshing: Boolean) {
        deliveryRefreshing.value = refreshing
    }


    private fun setBusy(busy: Boolean) {
        this.busy.value = busy
    }

    fun setNeedAuditLoading(loading: Boolean) {
        needAuditLoading.value = loading
    }

    fun getSearchKeywords(): String {
        return searchKeywords.value
    }

    fun setTakeRefreshing(refreshing: Boolean) {
        takeRefreshing.value = refreshing
    }

    fun setSearchKeywords(keywords: String) {
        searchKeywords.value = keywords
    }

    fun isEmpty(): Boolean {
        return empty.value
    }

    fun getSelectedTab(): Int {
        return selectedTab.value
    }

    fun getPageData(): ManagerBeanDomainModel? {
        return pageData.value
    }

    fun setDeliveryLoading(loading: Boolean) {
        deliveryLoading.value = loading
    }

    fun isNeedAuditLoading(): Boolean = needAuditLoading.value

    override fun onDispose() {
        println("ManagerScreenViewModel: dispose details")
    }

    /**
     * Calls onFailed only for error code 2012 and onSuccess only for errorCode 0. Any other error
     * or non-zero code just clears the loading flag, and neither callback runs.
     */
    fun fetchSignUpList(stationNo: String, orderNos: String, onFailed: (String) -> Unit, onSuccess: () -> Unit) {
        screenModelScope.launch(Dispatchers.IO) {
            getSignUpListSource(stationNo, orderNos, null).asResult().collectLatest {
                when (it) {
                    is UiResult.LoadingResult -> {
                        setDeliveryLoading(true)
                    }

                    is UiResult.ErrorResult -> {
                        setDeliveryLoading(false)
                        if (it.code == 2012) {
                            onFailed(it.exception)
                        }

                    }

                    is UiResult.SuccessResult -> {
                        setDeliveryLoading(false)
                        if (it.data.errorCode == 0) {
                            onSuccess()
                        }
                    }
                }
            }
        }
    }

    fun checkNeedAudit(takeDetail: TakeDetail) {
        screenModelScope.launch(Dispatchers.IO) {
            // A take with no selected orders sends an empty string instead of skipping the
            // request.
            getNeedAuditSource.fetchNeedAudit(takeDetail.allSelectedOrderString ?: "").asResult().collectLatest {
                when (it) {
                    is UiResult.LoadingResult -> {
                        setDeliveryLoading(true)
                    }

                    is UiResult.ErrorResult -> {
                        setDeliveryLoading(false)
                    }

                    is UiResult.SuccessResult -> {
                        setDeliveryLoading(false)
                        if (it.data.errorCode == 0) {
                            val data = it.data.body
                            // The result is written onto the TakeDetail instance the caller passed
                            // in. Nothing in takeList is replaced.
                            takeDetail.isNeedAuditForState = data?.isNeedAudit
                        }

                    }
                }
            }
        }
    }

    /**
     * 揽货单上传
     */
    fun submitTakeList(onSuccess: (Boolean) -> Unit) {

        // Flattens every take's comma-separated selection into one param per order number, each
        // with "1" and two TakeParamValues.current() values. Takes whose selection string is null
        // add nothing.
        val orderList = buildList {
            takeList.forEach { takeDetail ->
                takeDetail.allSelectedOrderString?.split(",")
                    ?.forEach {
                        add(
                            ManagerTakeItemParam(
                                it,
                                "1",
                                TakeParamValues.current(),
                                TakeParamValues.current()
                            )
                        )
                    }
            }
        }

        fetchUploadState(orderList, onSuccess)
    }


    /**
     * 上传指定单号
     */
    fun submitSelectedOrders(allSelectedOrder: String, onSuccess: (Boolean) -> Unit) {
        // For "A,B" this builds two params, one for "A" and one for "B".
        val orderList = buildList {

            allSelectedOrder.split(",")
                .forEach {
                    add(
                        ManagerTakeItemParam(
                            it,
                            "1",
                            TakeParamValues.current(),
                            TakeParamValues.current()
                        )
                    )
                }

        }

        fetchUploadState(orderList, onSuccess)
    }


    private fun fetchUploadState(orderList: List<ManagerTakeItemParam>, onSuccess: (Boolean) -> Unit) {
        screenModelScope.launch(Dispatchers.IO) {
            getUploadStateSource.fetchTakeState(orderList).asResult().collectLatest {
                when (it) {
                    is UiResult.LoadingResult -> {
                        setDeliveryLoading(true)
                    }

                    is UiResult.ErrorResult -> {
                        setDeliveryLoading(false)
                        // A transport error reports false and shows no snackbar.
                        onSuccess(false)
                    }

                    is UiResult.SuccessResult -> {
                        setDeliveryLoading(false)
                        // A non-zero errorCode reports false and then shows errorDesc, or an empty
                        // message when errorDesc is null.
                        if (it.data.errorCode == 0) {
                            onSuccess(true)
                        } else {
                            onSuccess(false)
                            SnackbarMessenger.showMessage(it.data.errorDesc ?: "")
                        }
                    }
                }
            }
        }
    }


    fun selectTab(currentIndex: Int) {
        setSelectedTab(currentIndex)
        pageNo = 1
        // The tab index and page are reset before the busy check. A tap made while a request is in
        // flight still changes tabType, but it starts no fetch.
        tabType = if (getSelectedTab() == 0) {
            "1"
        } else {
            "2"
        }

        if (isBusy())
            return

        setBusy(true)
        // Captured so that a response arriving after the user switched tabs is ignored instead of
        // overwriting the new tab's list.
        val requestTabType = tabType
        // onRefresh is invoked on every emission, including the loading one, and this lambda
        // ignores its flag. So busy clears at the first emission from the flow.
        fetchDeliveryList(
            pageNo = pageNo.toString(),
            tabType = tabType,
            onRefresh = {
                setBusy(false)
            }
        ) { page ->
            if (requestTabType != getTabType()) return@fetchDeliveryList
            setPageData(page)
            updateList(pageNo, page)
        }
    }

    fun signOrder(
        uploadSource: DirectSignDialogViewModel, selectedOrder: String, onFailed: () -> Unit
    ) {

        // The dialog model gets this screen's scope. Its show and hide toggles drive the shared
        // loading flag, confirming reloads page 1 of the current tab, and dismissing calls
        // onFailed.
        uploadSource.start(screenModelScope, selectedOrder, object : DialogActionListener {
            override fun onToggle(isShow: Boolean) {
                setDeliveryLoading(isShow)
            }

            override fun onConfirm() {
                loadPage(1)
            }

            override fun onDismiss() {
                onFailed()
            }
        })
    }

    fun loadTab(tabType: String) {
        this.tabType = tabType
        pageNo = 1
        fetchDeliveryList(
            pageNo = 1.toString(),
            tabType = tabType
        ) {
            // Compares the tabType argument, which the lambda captures, with the field at arrival
            // time, so only the latest loadTab request is kept.
            if (tabType != getTabType()) return@fetchDeliveryList
            setPageData(it)
            updateList(pageNo, it)
        }
    }

    fun loadPage(page: Int) {

        // pageNo changes before the request finishes. The callback passes the page argument on, so
        // page 1 replaces the list and any other page appends to it.
        pageNo = page
        val requestTabType = tabType
        fetchDeliveryList(
            pageNo = page.toString(),
            tabType = tabType
        ) {
            if (requestTabType != getTabType()) return@fetchDeliveryList
            setPageData(it)
            updateList(page, it)
        }
    }

    private fun updateList(page: Int, data: ManagerBeanDomainModel?) {
        // Reads the current tabType when the result arrives; callers drop results whose request
        // tab type no longer matches it.
        if (getTabType() == "1") {
            // A null body, meaning a non-zero errorCode, becomes an empty list. On page 1 that
            // still clears the list that is shown.
            val list = data?.takeList ?: emptyList()
            // Any exception stops setup for the remaining items and is swallowed. The whole page
            // is still added, and items reached before the failure keep their changes.
            try {


                list.forEach { item ->
                    item.chooseOrderList = item.orderNos?.split(",")?.map {
                        ChooseOrderDialogOrderItem<String>(it)
                    }?.toMutableList()

                    item.allSelectedOrderString = item.orderNos
                    val nosStrings = item.orderNos?.split(",") ?: emptyList()
                    // Only the first two numbers are shown. For example, "A,B,C" shows as "A,B",
                    // while "A,B" is kept as it is.
                    if (nosStrings.size > 2) {
                        item.selectedOrderStringForShow =
                            nosStrings.subList(0, 2).joinToString(",")
                    } else {
                        item.selectedOrderStringForShow = item.orderNos
                    }
                }
            } catch (e: Exception) {
            }
            // Set from the raw page size before the list is merged, so it reflects only the latest
            // page.
            setEmpty(list.size >= 10)

            // Page 1 replaces the contents. Later pages append, and nothing removes duplicates.
            if (page == 1) {
                takeList.clear()
            }

            takeList.addAll(list)
        } else {
            val list = data?.deliveryList ?: emptyList()

            try {
                list.forEach { item ->

                    //根据list计算订单号
                    item.orderNos = OrderUtils.joinOrderNumbers(item.payDetails)

                    // Built from the orderNos just derived from payDetails. Every order starts
                    // selected, and allSelectedOrderString holds the same full string.
                    item.chooseOrderList = item.orderNos?.split(",")?.map {
                        ChooseOrderDialogOrderItem<String>(it)
                    }?.toMutableList()
                    item.allSelectedOrderString = item.orderNos

                    val nos = item.orderNos?.split(",") ?: emptyList()
                    if (nos.size > 2) {
                        item.selectedOrderStringForShow = nos.subList(0, 2).joinToString(",")
                    } else {
                        item.selectedOrderStringForShow = item.orderNos
                    }

                    //计算金额

                    item.selectedAmount = OrderUtils.calculateSelectedAmount(
                        item.payDetails, item.allSelectedOrderString ?: ""
                    )
                }
            } catch (e: Exception) {
            }
            // Uses the same 10-item rule as the take branch.
            setEmpty(list.size >= 10)
            if (page == 1) {
                deliveryList.clear()
            }


            deliveryList.addAll(list)
        }
    }


    /**
     * 搜索单号
     */
    fun searchOrders(keywords: String, onAction: (Boolean) -> Unit) {

        // Always asks for page 1 of the current tab with the keywords, and leaves the lists and
        // pageData untouched. A transport error never reaches onAction.
        fetchDeliveryList(
            keywords = keywords,
            pageNo = "1",
            tabType = tabType
        ) {
            // Counts as empty when the body is null or both counts are 0. With waitTake 0 and
            // waitDelivery null the result is not empty, because null never equals 0.
            val isEmpty =
                it == null || (it.waitTake?.toInt() == 0 && it.waitDelivery?.toInt() == 0)
            onAction(isEmpty)
        }
    }

    /**
     * 调用接口获取任务列表
     *
     * @param tabType 页签类型
     * @param onRefresh 刷新状态回调
     * @param onSuccess 获取page 数据进行后续操作
     */
    private fun fetchDeliveryList(
        pageNo: String, tabType: String, keywords: String = "", onRefresh: (Boolean) -> Unit = {
        }, onSuccess: (ManagerBeanDomainModel?) -> Unit
    ) {
        // collectLatest cancels the handling of an emission if a newer one arrives. Each call
        // starts its own coroutine, so overlapping calls are not cancelled by each other.
        screenModelScope.launch(Dispatchers.IO) {
            getManagerPageSource.fetchManagerPages(pageNo, tabType, keywords).asResult().collectLatest {
                when (it) {
                    is UiResult.LoadingResult -> {
                        // onRefresh receives true on the loading emission and false on both error
                        // and success.
                        setDeliveryLoading(true)
                        onRefresh.invoke(true)
                    }

                    is UiResult.ErrorResult -> {
                        setDeliveryLoading(false)
                        onRefresh.invoke(false)

                    }

                    is UiResult.SuccessResult -> {
                        setDeliveryLoading(false)
                        onRefresh.invoke(false)
                        // A non-zero errorCode still calls onSuccess, but with null. A transport
                        // error skips onSuccess entirely.
                        if (it.data.errorCode == 0)
                            onSuccess(it.data.body)
                        else
                            onSuccess(null)
                    }
                }
            }
        }
    }
}
