/*
 * Holds the state for a paged query of differences, filtered by start day, end day and order
 * number, as Compose state for a screen. initialize sets both days to today once. loadPage and
 * searchDifferences set the page and filters and then start a request through getQueryDifference.
 * Each new request cancels the previous one and hands the body, or null, to a callback that stores
 * the response and passes it to addResults.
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
import com.rt.b2b.delivery.data.remote.dto.business.QueryDifferResult
import com.rt.b2b.delivery.domain.usecase.business.GetQueryDifferSource

import delivery.model.business.QueryDifferModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

class DifferQueryViewModel(
    private val queryDifferSource: GetQueryDifferSource,
) : ScreenModel {

    var loading by mutableStateOf(false)
    var hasMore by mutableStateOf(false)

    // True until the first call to initialize()
    private var initialized = true

    // The request whose response may still change the list
    private var queryJob: Job? = null

    var response: QueryDifferModel? by mutableStateOf(null)
    val items = mutableStateListOf<QueryDifferResult>()

    var startDay by mutableStateOf("")
    var endDay by mutableStateOf("")
    var orderNo by mutableStateOf("")
    var page = 1
        private set

    /**
     * Computed once when the model is created, in the device's default time zone; initialize
     * copies its ISO date text into both day fields.
     */
    val today = Clock.System.todayIn(TimeZone.currentSystemDefault())


    /**
     * Later calls return early, so days changed by searchDifferences are not reset, and the page
     * argument only counts on the first call.
     */
    fun initialize(page: Int = 1) {
        if (!initialized) return
        this.page = page
        startDay = today.toString()
        endDay = today.toString()
        initialized = false
    }

    /**
     * Keeps the current days and orderNo; the page size is always "10", which addResults relies on
     * for hasMore.
     */
    fun loadPage(page: Int) {
        this.page = page
        getQueryDifference(startDay, endDay, orderNo, this.page.toString(), "10") {
            this.response = it
            addResults(page, it)
        }
    }

    /**
     * Unlike loadPage, this overwrites both days first, so later loadPage calls page through the
     * new range.
     */
    fun searchDifferences(page: Int = 1, startDay: String, endDay: String) {
        this.page = page
        this.startDay = startDay
        this.endDay = endDay
        getQueryDifference(this.startDay, this.endDay, orderNo, this.page.toString(), "10") {
            this.response = it
            addResults(page, it)
        }
    }

    private fun getQueryDifference(
        startDay: String,
        endDay: String,
        orderNo: String,
        pageNo: String,
        pageSize: String,
        onSuccess: (QueryDifferModel?) -> Unit,
    ) {
        // Cancelling first keeps a slow earlier response from clearing or extending the list after
        // a newer request.
        queryJob?.cancel()
        queryJob = screenModelScope.launch(Dispatchers.IO) {
            queryDifferSource.queryDiffer(startDay, endDay, orderNo, pageNo, pageSize).asResult()
                .collectLatest {
                    when (it) {
                        is UiResult.LoadingResult -> loading = true
                        is UiResult.ErrorResult -> {
                            loading = false
                            onSuccess.invoke(null)
                        }

                        is UiResult.SuccessResult -> {
                            loading = false
                            // A non-zero errorCode is treated like a failed request, so the
                            // callback gets null.
                            if (it.data.errorCode == 0) {
                                onSuccess.invoke(it.data.body)
                            } else {
                                onSuccess.invoke(null)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Page 1 replaces the list and later pages append; a null response adds nothing and sets
     * hasMore false, while 7 results give false and 10 give true.
     */
    private fun addResults(page: Int, response: QueryDifferModel?) {
        if (page == 1) items.clear()
        val results = response?.results ?: arrayListOf()
        items.addAll(results)
        // A full page means more pages may follow
        hasMore = results.size >= 10
    }


}
