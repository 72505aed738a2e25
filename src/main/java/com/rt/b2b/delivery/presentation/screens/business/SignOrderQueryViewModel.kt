/*
 * Queries signed orders page by page and keeps the results in Compose state for a screen.
 * initQuery stores a date range once, and loadPage reuses that range with the current orderNo.
 * searchOrders replaces the range and shows a message instead of updating when nothing comes back.
 * Both go through getQuerySignOrder, which collects the use case's flow, toggles loading, and
 * passes the body to a callback. The body arrives as null on an error or a nonzero errorCode.
 * updateOrders replaces the list on page 1, appends on later pages, and sets hasMore from the page
 * size of 10.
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
import com.rt.b2b.delivery.data.remote.dto.business.ResultsBean
import com.rt.b2b.delivery.domain.usecase.business.GetQuerySignOrderSource
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import delivery.model.business.SignOrderQueryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SignOrderQueryViewModel(private val getQuerySignOrderSource: GetQuerySignOrderSource) : ScreenModel {

    var loading by mutableStateOf(false)

    var hasMore by mutableStateOf(false)

    /**
     * Cleared by the first initQuery so that later calls keep the stored range; searchOrders
     * neither checks nor resets it.
     */
    private var canSetParams = true

    var queryResponse by mutableStateOf<SignOrderQueryModel?>(null)

    val orders = mutableStateListOf<ResultsBean>()


    /**
     * The range loadPage sends; it stays empty until initQuery or searchOrders sets it.
     */
    private var startDay = ""
    private var endDay = ""
    var orderNo by mutableStateOf("")
    /**
     * Set to the requested page before the request finishes, so a failed request still leaves it
     * at that page.
     */
    var pageNo = 1
        private set



    private fun getQuerySignOrder(
        startDay: String,
        endDay: String,
        orderNo: String,
        pageNo: String,
        pageSize: String,
        onSuccess: (SignOrderQueryModel?) -> Unit
    ) {
        // The query runs on Dispatchers.IO; collection and the callbacks below run on the main
        // dispatcher.
        screenModelScope.launch(Dispatchers.Main) {
            getQuerySignOrderSource.querySignOrder(
                orderNo = orderNo,
                startDay = startDay,
                endDay = endDay,
                pageNo = pageNo,
                pageSize = pageSize
            )
                .asResult().flowOn(Dispatchers.IO).collectLatest {
                    // Callers get null for both an error and a nonzero errorCode and cannot tell
                    // them apart.
                    when (it) {
                        is UiResult.LoadingResult -> {
                            loading = true
                        }
                        is UiResult.ErrorResult -> {
                            loading = false
                            onSuccess(null)
                        }
                        is UiResult.SuccessResult -> {
                            loading = false
                            val response = it.data
                            if (response.errorCode == 0) {
                                onSuccess(response.body)
                            } else {
                                onSuccess(null)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Page 1 with 10 results clears the list, adds 10 and sets hasMore to true; page 2 with 4
     * results appends 4 and sets it to false; a null result adds nothing and sets it to false.
     */
    private fun updateOrders(page: Int, result: SignOrderQueryModel?) {
        if (page == 1) {
            orders.clear()
        }

        val results = result?.results ?: arrayListOf()
        orders.addAll(results)

        // a full page (10 items) means there may be more to load
        hasMore = results.size >= 10
    }

    // only the first call sets the query parameters
    fun initQuery(page: Int = 1, startDay: String, endDay: String) {
        if (!canSetParams) return
        pageNo = page
        this.startDay = startDay
        this.endDay = endDay
        canSetParams = false
    }


    /**
     * A null result for page 1 empties the list.
     */
    fun loadPage(page: Int) {
        pageNo = page
        getQuerySignOrder(
            startDay,
            endDay,
            orderNo,
            page.toString(),
            "10"
        ) {
            queryResponse = it
            updateOrders(page, it)
        }
    }


    /**
     * An empty or failed result leaves queryResponse, orders and hasMore unchanged and only shows
     * tipsEmpty.
     */
    fun searchOrders(page: Int = 1, startDay: String, endDay: String, tipsEmpty: String) {
        pageNo = page
        this.startDay = startDay
        this.endDay = endDay
        getQuerySignOrder(
            startDay,
            endDay,
            orderNo,
            page.toString(),
            "10"
        ) { result ->
            if (result == null || result.results.size == 0) {
                SnackbarMessenger.showMessage(tipsEmpty)
            } else {
                queryResponse = result
                updateOrders(page, result)
            }
        }
    }


}
