/*
 * Pages a return-goods list into Compose state for a Voyager screen. getList fetches one page
 * through GetReturnGoodsListSource on the IO dispatcher. It maps the loading, error and success
 * results onto the refresh and load-more flags. Each successful page goes to appendPage, which
 * resets or extends returnGoodsList and recomputes hasNextPage and isEmpty. currentPage and
 * loadJob are shared between calls, so next-page requests build on the last page appended and do
 * not overlap a running load.
 */
package com.rt.b2b.delivery.presentation.screens.sendback

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.sendback.RefundOrder
import com.rt.b2b.delivery.domain.usecase.sendback.GetReturnGoodsListSource
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialogOrderItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import returns.dto.ReturnGoodsListModel

class ReturnGoodsManageViewModel(
    private val getReturnGoodsListSource: GetReturnGoodsListSource,
) : ScreenModel {

    companion object {
        /***退货列表页数量*/
        const val PAGE_SIZE = 10
    }

    override fun onDispose() {
        super.onDispose()
    }

    /**操作刷新是否刷新列表*/
    private var canRefresh = true

    /**列表加载当前的页码*/
    private var currentPage = 1

    /**当前列表请求*/
    private var loadJob: Job? = null

    /**
     * Set only while a type-0 load is in progress, and cleared by either an error or a success
     * result.
     */
    var isRefreshing by mutableStateOf(false)

    var returnGoodsList = mutableStateListOf<RefundOrder>()
        private set

    /***列表是否为空*/
    var isEmpty by mutableStateOf(false)

    /**是否有下一页*/
    var hasNextPage by mutableStateOf(false)

    /**是否正在加载*/
    var isLoadingMore by mutableStateOf(false)


    /**
     * A page-1 response replaces the list, and any other page is appended. A null response counts
     * as an empty page. Each order's comma-separated orderNos becomes both its choice list and its
     * initial selection. The display text keeps at most the first two numbers, so "A,B,C" shows as
     * "A,B". A page holding fewer than PAGE_SIZE (10) items sets hasNextPage to false.
     */
    private fun appendPage(pageNo: Int, response: ReturnGoodsListModel?) {
        val list: List<RefundOrder> = response?.refundList ?: ArrayList()
        if (pageNo == 1) returnGoodsList.clear()
        currentPage = pageNo
        list.forEach { bean ->
            bean.chooseOrderList = bean.orderNos?.split(",")?.map { ChooseOrderDialogOrderItem<String>(it) }?.toMutableList()
            bean.selectedOrderNos = bean.orderNos
            val orderNoList = bean.orderNos?.split(",") ?: arrayListOf<String>()
            bean.selectedOrderNosForShow = if (orderNoList.size > 2) orderNoList.subList(0, 2)
                .joinToString(",")
            else bean.selectedOrderNos
        }
        hasNextPage = list.size >= PAGE_SIZE
        returnGoodsList.addAll(list)
        isEmpty = returnGoodsList.size == 0
    }

    fun getList(type: Int) {
        // Type 1 asks for the page after the last appended one. Type 0, type 2 and any other value
        // restart at page 1.
        val pno = if (type == 1) currentPage + 1 else 1
        // A next-page request is dropped while a load runs; a reload replaces the running load.
        if (type == 1 && loadJob?.isActive == true) return
        loadJob?.cancel()
        loadJob = screenModelScope.launch(Dispatchers.IO) {
            getReturnGoodsListSource(pno).asResult().collectLatest { result ->
                when (result) {
                    is UiResult.LoadingResult -> {
                        when (type) {
                            0 -> isRefreshing = true
                            2 -> isLoadingMore = true
                        }
                    }

                    is UiResult.ErrorResult -> {
                        isRefreshing = false
                        isLoadingMore = false
                    }

                    is UiResult.SuccessResult -> {
                        isRefreshing = false
                        isLoadingMore = false
                        // After the first successful load, refresh() returns without starting
                        // another load.
                        canRefresh = false
                        appendPage(pno, result.data.body as ReturnGoodsListModel?)
                    }

                }
            }
        }
    }


    fun refresh() {
        if (!canRefresh) return
        getList(0)
    }


}
