/*
 * Holds the business query screen's state as Compose snapshot state and fetches it through a use
 * case. loadOnce and reload both go through queryBusiness, which collects the source flow on the
 * IO dispatcher and maps loading, success and error into isLoading and a callback. The callback
 * stores the body, or null on failure, in result.
 */
package com.rt.b2b.delivery.presentation.screens.business

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.domain.usecase.business.GetQueryBusinessSource
import delivery.model.business.BusinessQueryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BusinessQueryViewModel(
    private val getQueryBusinessSource: GetQueryBusinessSource
) : ScreenModel {

    var isLoading by mutableStateOf(false)

    /**
     * Cleared inside loadOnce's callback, so it stays true until the first query delivers a
     * result; a second loadOnce made before then starts another query.
     */
    private var firstQuery = true

    var type by mutableStateOf("1")

    var result by mutableStateOf<BusinessQueryModel?>(null)
        private set

    fun storeResult(res: BusinessQueryModel?) {
        result = res
    }

    private fun queryBusiness(type: String, onSuccess: (BusinessQueryModel?) -> Unit) {
        this.type = type
        screenModelScope.launch(Dispatchers.IO) {
            // Queries the type argument passed in, not the type property read when the query starts.
            getQueryBusinessSource.queryBusiness(type)
                .asResult()
                .collectLatest { payload ->
                    when (payload) {
                        is UiResult.LoadingResult -> {
                            isLoading = true
                        }

                        is UiResult.SuccessResult -> {
                            isLoading = false
                            val response = payload.data
                            // Only errorCode 0 counts as success; for example, errorCode 1
                            // delivers null, which clears any earlier result.
                            if (response.errorCode == 0) {
                                onSuccess.invoke(response.body)
                            } else {
                                onSuccess.invoke(null)
                            }
                        }

                        is UiResult.ErrorResult -> {
                            isLoading = false
                            onSuccess.invoke(null)
                        }
                    }
                }
        }
    }

    fun loadOnce(type: String) {
        if (!firstQuery) return
        this.type = type
        queryBusiness(type) {
            storeResult(it)
            // Set even when the callback receives null after an error, so loadOnce never retries a
            // failed first load.
            firstQuery = false
        }
    }

    /**
     * Ignores firstQuery and always starts a new query, overwriting result with its outcome.
     */
    fun reload(type: String) {
        this.type = type
        queryBusiness(type) {
            storeResult(it)
        }
    }
}
