/*
 * Loads the return-goods detail rows for one order and customer filter, page by page, and keeps
 * them in Compose state for the screen. applyFilter stores the filter and starts at page 1.
 * getDetail collects the source flow: loading results set loading, and error results clear it. A
 * success with error code 0 replaces or extends details and updates pageNo, hasMore and empty.
 * pageNo moves only after such a success, so a failed page can be requested again.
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
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.sendback.DetailList
import com.rt.b2b.delivery.data.remote.dto.sendback.ReturnGoodsDetailDTO
import com.rt.b2b.delivery.domain.usecase.sendback.GetReturnGoodsDetailSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ReturnGoodsDetailViewModel(
    private val detailSource: GetReturnGoodsDetailSource
) : ScreenModel {

    var details = mutableStateListOf<DetailList>()
        private set

    var empty by mutableStateOf(false)

    var loading by mutableStateOf(false)

    var hasMore by mutableStateOf(false)

    var pageNo = 1

    var initialLoadPending = true
    var orderNo: String? = null
        private set
    var customerNo: String? = null
        private set

    fun getDetail(next: Boolean) {

        // next asks for the page after the last one loaded, and false restarts at page 1. With
        // pageNo 2, getDetail(true) requests page 3 and getDetail(false) requests page 1.
        val nextPage = if (next) 1 + pageNo else 1

        screenModelScope.launch(Dispatchers.IO) {
            detailSource.invoke(nextPage, orderNo, customerNo)
                .asResult()
                .collectLatest {

                    when (it) {
                        is UiResult.ErrorResult -> {
                            loading = false
                        }
                        UiResult.LoadingResult -> loading =
                            true
                        is UiResult.SuccessResult -> {
                            loading = false

                            val response: BDResponse<*> =
                                it.data

                            // 成功码
                            if (response.errorCode == 0) {
                                initialLoadPending = false
                                pageNo = nextPage
                                val data = (response.body as ReturnGoodsDetailDTO?)?.detailList
                                    ?: arrayListOf()
                                // A full page is taken as ten rows: 10 or more rows sets hasMore,
                                // so a page of 7 rows ends paging.
                                hasMore = data.size >= 10
                                if (nextPage == 1) details.clear()
                                details.addAll(data)
                                empty = details.size == 0
                            }
                        }
                    }
                }
        }
    }

    fun applyFilter(orderNo: String?, customerNo: String?) {
        // Acts only until the first successful load clears initialLoadPending. Later calls keep
        // the old filter and load nothing.
        if (!initialLoadPending) return
        this.orderNo = orderNo
        this.customerNo = customerNo
        getDetail(false)
    }
}
