/*
 * Keeps a pickup code fresh by polling one source, and turns a home-page message count into badge
 * text. refreshCode launches a coroutine on the IO dispatcher that collects the code flow. After a
 * success or an error, it waits the interval and calls refreshCode again, which cancels the
 * current job and starts a new one. isLoading, pickUpCode and messageText are Compose state for
 * the UI to read. loadMessageCount runs once per call and does not touch the polling job.
 */
package com.rt.b2b.delivery.presentation.screens.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.home.HomeBeanDTO
import com.rt.b2b.delivery.data.remote.dto.home.PickUpCodeDTO
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.home.GetHomePageSource
import com.rt.b2b.delivery.domain.usecase.home.GetPickUpCodeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AuditCodeViewModel(
    private val getPickUpCodeSource: GetPickUpCodeSource,
    private val getHomePageSource: GetHomePageSource
) : ScreenModel {

    /**
     * The same 1,800,000 ms wait is used after both a success and an error.
     */
    private val refreshIntervalMs = 30 * 60 * 1000L // 30 minutes
    /**
     * Each refreshCode call cancels this job before replacing it, so repeated calls leave a single
     * polling loop running.
     */
    private var refreshJob: Job? = null

    var isLoading by mutableStateOf(false)
    var pickUpCode by mutableStateOf<String?>(null)
    var lastRefreshTime: Long = 0L
    var messageText: String by mutableStateOf("")

    fun refreshCode() {
        // Cancel the previously started refresh job
        refreshJob?.cancel()

        refreshJob = screenModelScope.launch(Dispatchers.IO) {
            getPickUpCodeSource
                .fetchPickUpCode()
                .asResult()
                .collectLatest { result ->
                    when (result) {
                        is UiResult.LoadingResult -> {
                            isLoading = true
                        }

                        is UiResult.SuccessResult<*> -> {
                            isLoading = false
                            // The body is cast as nullable, so a response with no body sets
                            // pickUpCode to null instead of keeping the old code.
                            pickUpCode = ((result.data as BDResponse<*>).body as PickUpCodeDTO?)?.pickUpCode
                            // Wait without blocking the thread, then refresh again
                            delay(refreshIntervalMs)
                            // This call runs inside the job it cancels, so the next fetch runs in
                            // a fresh coroutine and the loop never nests.
                            refreshCode()
                        }

                        is UiResult.ErrorResult -> {
                            isLoading = false
                            // A failed fetch leaves the previous pickUpCode in place.
                            SnackbarMessenger.showMessage(result.exception)
                            // Wait without blocking the thread, then retry
                            delay(refreshIntervalMs)
                            refreshCode()
                        }
                    }
                }
        }
    }

    fun loadMessageCount() {
        // Loading and error results leave messageText unchanged, so a failed fetch keeps the last
        // count shown.
        screenModelScope.launch(Dispatchers.IO) {
            getHomePageSource
                .fetchHomePage()
                .asResult()
                .collectLatest { result ->
                    when (result) {
                        is UiResult.LoadingResult -> {
                        }

                        is UiResult.SuccessResult<*> -> {
                            val count: Int? = ((result.data as BDResponse<*>).body as HomeBeanDTO?)?.messageCount
                            // For example, 5 gives "5" and 150 gives "99+", while 0, a negative
                            // count or null gives an empty string.
                            messageText = when {
                                count in 1..99 -> count.toString()
                                count != null && count > 99 -> "99+"
                                else -> ""
                            }
                        }

                        is UiResult.ErrorResult -> {
                        }
                    }
                }
        }
    }
}
