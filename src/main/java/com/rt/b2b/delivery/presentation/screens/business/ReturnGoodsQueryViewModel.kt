/*
 * Queries paged refund requests filtered by order number and day range, and gathers the rows into
 * a Compose state list. The three public loaders record the page and dates, then call one private
 * fetch that runs on the IO dispatcher, asks for ten rows per page and reports the body or null.
 * Their callbacks store refundPage and pass rows to appendRefundPage, which also derives hasMore.
 * A generation counter lets a new search discard late results of earlier page loads.
 */
package com.rt.b2b.delivery.presentation.screens.business

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.business.RefundItem
import com.rt.b2b.delivery.domain.usecase.business.GetRefundSource
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger

import delivery.model.business.ReturnGoodModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ReturnGoodsQueryViewModel(private val queryRefundSource: GetRefundSource) : ScreenModel {

    // 加载状态
    var isLoading by mutableStateOf(false)

    /**
     * Set by appendRefundPage from the size of the last page received.
     */
    var hasMore by mutableStateOf(false)

    /**
     * Gates loadFirstRefundPage; cleared when its first result arrives, whether success or
     * failure.
     */
    private var initialLoad = true

    // 加载结果
    var refundPage: ReturnGoodModel? by mutableStateOf(null)

    // 退货品列表
    var refundItems = mutableStateListOf<RefundItem>()
        private set

    /**
     * startDay and endDay keep the range from the last first load or search; loadRefundPage reuses
     * them.
     */
    private var startDay = ""
    private var endDay = ""
    /**
     * Read at each fetch, so the UI sets it before calling a loader.
     */
    var orderNo by mutableStateOf("")
    var pageNo = 1
        private set

    // Bumped on each search so that pages requested before it are dropped
    @Volatile
    private var searchGeneration = 0

    // 查询退货申请
    private fun fetchRefundData(
        startDay: String,
        endDay: String,
        orderNo: String,
        pageNo: String,
        onSuccess: (ReturnGoodModel?) -> Unit
    ) {
        screenModelScope.launch(Dispatchers.IO) {
            // Page size is fixed at ten, matching the threshold in appendRefundPage.
            queryRefundSource.getRefundPage(orderNo, startDay, endDay, pageNo, "10")
                .asResult()
                .collectLatest { result ->
                    when (result) {
                        is UiResult.LoadingResult -> {
                            isLoading = true
                        }

                        is UiResult.ErrorResult -> {
                            isLoading = false
                            onSuccess.invoke(null)
                        }

                        is UiResult.SuccessResult -> {
                            isLoading = false
                            val data = result.data
                            if (data.errorCode == 0) {
                                onSuccess.invoke(data.body)
                            } else {
                                onSuccess.invoke(null)
                                // A non-zero errorCode also shows errorDesc in a snackbar, or an
                                // empty message if there is none; an ErrorResult shows nothing.
                                SnackbarMessenger.showMessage(data.errorDesc?:"")
                            }
                        }
                    }
                }
        }
    }

    // 提供给UI的API方法
    fun loadFirstRefundPage(pageNo: Int = 1,startDay:String, endDay:String) {
        // After the first result, later calls return at once; searchRefunds is the path that
        // reloads with new dates.
        if (!initialLoad) return
        this.pageNo = pageNo
        this.startDay = startDay
        this.endDay = endDay
        fetchRefundData(startDay, endDay, orderNo, pageNo.toString()) { response ->
            initialLoad = false
            refundPage = response
            appendRefundPage(pageNo, response)
        }
    }
    fun loadRefundPage(pageNo: Int) {
        this.pageNo = pageNo
        // Captured before the fetch: if searchRefunds runs before this page returns, the counter
        // differs and the stale page is dropped instead of being appended to the new list.
        val generation = searchGeneration
        fetchRefundData(startDay, endDay, orderNo, pageNo.toString()) { response ->
            if (generation != searchGeneration) return@fetchRefundData
            refundPage = response
            appendRefundPage(pageNo, response)
        }
    }
    fun searchRefunds(pageNo:Int = 1,startDay:String,endDay:String) {
        // Invalidates pending loadRefundPage callbacks; this search's own callback does not check
        // the counter.
        searchGeneration++
        this.pageNo = pageNo
        this.startDay = startDay
        this.endDay = endDay
        fetchRefundData(startDay, endDay, orderNo, pageNo.toString()) { response ->
            refundPage = response
            appendRefundPage(pageNo, response)
        }
    }
    // 第一页时清空列表；满一页(10条)视为还有更多
    private fun appendRefundPage(pageNo:Int,response: ReturnGoodModel?) {
        // Page 1 replaces the list and later pages append; a null response on page 1 therefore
        // leaves it empty.
        if (pageNo == 1) refundItems.clear()
        val refunds = response?.results ?: arrayListOf()
        refundItems.addAll(refunds)
        // A full page implies more may follow: page 2 returning 7 rows sets hasMore false, while
        // exactly 10 rows sets it true even if nothing remains.
        hasMore = refunds.size >= 10
    }
    override fun onDispose() {
        super.onDispose()
    }
}
