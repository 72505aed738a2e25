/*
 * Runs a code-verification screen: it requests a check code for a name, shows a countdown once the
 * code is sent, and verifies a code the user enters. Both requests run on the IO dispatcher and
 * report through one shared state flow, so the latest update wins. getCode keeps its job in
 * codeJob, and a successful verify cancels that job and waits for it to finish before showing
 * success.
 */
package com.rt.b2b.delivery.presentation.screens.account

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.domain.usecase.account.GetCheckCodeUseCase
import com.rt.b2b.delivery.domain.usecase.account.VerifyCodeUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VerifyCodeViewModel(
    private val verifyCodeUseCase: VerifyCodeUseCase,
    private val getCheckCodeUseCase: GetCheckCodeUseCase
) : ScreenModel {

    /**
     * The single state that getCode, verify and reset all write; each update replaces the whole
     * ViewState.
     */
    private val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)
    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    /**
     * The job of the latest getCode call, covering both the request and its countdown, so that
     * verify can stop it.
     */
    private var codeJob: Job? = null

    fun getCode(name: String) {
        // The countdown is collected inside the outer collectLatest, so this job lives until the
        // countdown ends, and a new emission from the request would cancel a running countdown.
        codeJob = screenModelScope.launch(Dispatchers.IO) {
            getCheckCodeUseCase
                .requestCodeByName(name = name)
                .asResult()
                .collectLatest { result ->
                    when (result) {
                        is UiResult.ErrorResult ->
                            mutableState.update { ViewState.Error(result.exception) }

                        is UiResult.LoadingResult -> mutableState.update { ViewState.Loading }
                        is UiResult.SuccessResult -> {
                            // Count down from 60 seconds once the code has been sent
                            getCheckCodeUseCase
                                .countDown(60)
                                .collectLatest { time ->
                                    if (time == 0) {
                                        // Zero ends the countdown with TimeEnd instead of showing
                                        // "0 s".
                                        mutableState.update { ViewState.TimeEnd }
                                    } else {
                                        // For example, 42 becomes "42 s".
                                        mutableState.update { ViewState.TimeText(time = "$time s") }
                                    }
                                }
                        }
                    }
                }
        }
    }

    fun reset() {
        // Only the state changes, so a running countdown keeps going and its next tick replaces
        // Idle.
        mutableState.update { ViewState.Idle }
    }

    fun verify(name: String, code: String) {
        screenModelScope.launch(Dispatchers.IO) {
            verifyCodeUseCase
                .verifyCode(name, code)
                .asResult()
                .collectLatest { result ->
                    when (result) {
                        is UiResult.ErrorResult ->
                            mutableState.update { ViewState.Error(result.exception) }

                        UiResult.LoadingResult -> mutableState.update { ViewState.Loading }
                        is UiResult.SuccessResult -> {
                            // The countdown stops only once the code is accepted; after a
                            // rejected code it runs on, and a new code can be asked for when it
                            // ends.
                            codeJob?.cancelAndJoin()
                            // This is set only after cancelAndJoin returns, so no late countdown
                            // tick can overwrite SuccessVerify.
                            mutableState.update { ViewState.SuccessVerify }
                        }
                    }
                }
        }
    }

    /**
     * The states the screen renders: TimeText carries text ready to show, and Error carries the
     * error as a string.
     */
    sealed interface ViewState {
        data object Idle : ViewState
        data object Loading : ViewState
        data object TimeEnd : ViewState
        data class TimeText(val time: String) : ViewState
        data class Error(val error: String) : ViewState
        data object SuccessVerify : ViewState
    }

}
