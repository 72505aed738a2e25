/*
 * Loads performance figures for a start and end day and exposes them to Compose as observable
 * state. Both public loaders go through one private fetch, which runs the query flow on the IO
 * dispatcher and toggles isLoading for each emitted result. The fetch hands the body, or null, to
 * a callback that writes performance. The once variant is gated by the firstLoad flag.
 */
package com.rt.b2b.delivery.presentation.screens.business

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.domain.usecase.business.GetQueryPerformanceSource

import delivery.model.business.PerformanceQueryModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PerformanceQueryViewModel(private val queryPerformanceSource: GetQueryPerformanceSource) : ScreenModel {

    // 加载状态
    var isLoading by mutableStateOf(false)

    /**
     * Cleared only inside the result callback, so it stays true until a first result arrives; any
     * calls made before then all fetch.
     */
    private var firstLoad = true

    // 加载结果
    var performance: PerformanceQueryModel? by mutableStateOf(null)

    // 查询业绩数据
    private fun fetchQueryPerformance(
        startDay: String,
        endDay: String,
        onSuccess: (PerformanceQueryModel?) -> Unit
    ) {
        // Each call launches its own coroutine and earlier ones are not cancelled, so whichever
        // callback runs last decides the value.
        screenModelScope.launch(Dispatchers.IO) {
            queryPerformanceSource.queryPerformance(startDay, endDay).asResult()
                .collectLatest { result ->
                    when (result) {
                        is UiResult.LoadingResult -> {
                            isLoading = true
                        }

                        is UiResult.ErrorResult -> {
                            isLoading = false
                            // Errors and a non-zero errorCode both report null, so the UI cannot
                            // tell a failure from an empty body.
                            onSuccess.invoke(null)
                        }

                        is UiResult.SuccessResult -> {
                            isLoading = false
                            val data = result.data
                            if (data.errorCode == 0) {
                                onSuccess.invoke(data.body)
                            } else {
                                onSuccess.invoke(null)
                            }
                        }
                    }
                }
        }
    }

    // 提供给UI的API方法
    fun loadPerformance(startDay: String, endDay: String) {
        // Every result overwrites performance, including null on failure.
        fetchQueryPerformance(startDay, endDay) { response -> performance = response }
    }

    fun loadPerformanceOnce(startDay: String, endDay: String) {
        if (!firstLoad) return
        fetchQueryPerformance(startDay, endDay) { response ->
            performance = response
            // Set even when response is null, so a failed first load is not retried by this
            // method.
            firstLoad = false
        }
    }

    override fun onDispose() {
        super.onDispose()
    }
}
