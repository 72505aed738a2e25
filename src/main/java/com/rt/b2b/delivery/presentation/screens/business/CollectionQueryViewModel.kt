/*
 * Runs a pay query for a start and end day on the IO dispatcher and exposes the loading flag and
 * the answer as Compose state. Both public entry points go through fetchQueryPay, which collects
 * the source flow wrapped by asResult: a loading result sets the flag, an error or a nonzero
 * errorCode hands null to the callback, and errorCode 0 hands over the body. queryPay has no
 * guard, while queryPayIfAllowed stops fetching once one of its own queries has answered.
 */
package com.rt.b2b.delivery.presentation.screens.business

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.domain.usecase.business.GetQueryPaySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import delivery.model.business.QueryPayModel

class CollectionQueryViewModel(
    private val getQueryPaySource: GetQueryPaySource
) : ScreenModel {

    var isLoading by mutableStateOf(false)

    var result by mutableStateOf<QueryPayModel?>(null)

    // Turned off once a query made through queryPayIfAllowed has answered
    private var queryAllowed = true

    fun queryPay(startDay: String, endDay: String) {
        fetchQueryPay(startDay, endDay) { result = it }
    }

    fun queryPayIfAllowed(startDay: String, endDay: String) {
        // The flag drops only when an answer arrives, so repeated calls made while the first query
        // is still in flight each start another fetch.
        if (!queryAllowed) return
        // The callback also runs with null on errors and nonzero error codes, so any answer, not
        // only a successful one, shuts off later calls.
        fetchQueryPay(startDay, endDay) {
            result = it
            queryAllowed = false
        }
    }

    private fun fetchQueryPay(
        startDay: String,
        endDay: String,
        onSuccess: (QueryPayModel?) -> Unit
    ) {
        screenModelScope.launch(Dispatchers.IO) {
            getQueryPaySource.queryPay(startDay, endDay)
                .asResult()
                .collectLatest { uiResult ->
                    when (uiResult) {
                        is UiResult.LoadingResult -> isLoading = true
                        is UiResult.ErrorResult -> {
                            isLoading = false
                            onSuccess(null)
                        }
                        is UiResult.SuccessResult -> {
                            isLoading = false
                            val bd = uiResult.data
                            if (bd.errorCode == 0) {
                                onSuccess(bd.body)
                            } else {
                                onSuccess(null)
                            }
                        }
                    }
                }
        }
    }
}
