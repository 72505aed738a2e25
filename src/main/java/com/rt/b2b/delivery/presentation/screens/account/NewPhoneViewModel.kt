/*
 * Drives a phone-number change: getCode validates the number, requests a check code and then
 * publishes a resend countdown, and changePhone submits name, phone and code. Both methods report
 * progress only through uiState, which the screen observes. getCode must run first with the same
 * phone, because changePhone checks the phone against the one getCode stored. Both methods do
 * their work in coroutines on screenModelScope using Dispatchers.IO.
 */
package com.rt.b2b.delivery.presentation.screens.account

import app.strings.Res
import app.strings.newPhoneFail
import app.strings.newPhoneSendAgain
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.rt.b2b.delivery.data.paging.UiResult.ErrorResult
import com.rt.b2b.delivery.data.paging.UiResult.LoadingResult
import com.rt.b2b.delivery.data.paging.UiResult.SuccessResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.domain.usecase.account.GetCheckCodeUseCase
import com.rt.b2b.delivery.domain.usecase.account.NewPhoneUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import org.jetbrains.compose.resources.StringResource

class NewPhoneViewModel(
    private val newPhoneUseCase: NewPhoneUseCase,
    private val getCheckCodeUseCase: GetCheckCodeUseCase
) : ScreenModel {
    /**
     * A StateFlow skips a value equal to the current one, so repeating the same state gives the
     * collector nothing new unless the value differs.
     */
    private val uiStateFlow = MutableStateFlow<UiState>(UiState.Idle)

    val uiState = uiStateFlow.asStateFlow()

    // Phone number the last code was requested for
    private var lastPhone = ""

    // Code request and countdown started by the last getCode call
    private var codeJob: Job? = null

    sealed interface UiState {
        data object Idle : UiState

        data object Loading : UiState

        data class Error(val error: String) : UiState

        data object Success : UiState

        /**
         * The creation timestamp makes two Messages with the same resource unequal, so showing the
         * same message twice still emits and the screen can react again.
         */
        data class Message(
            val message: StringResource,
            private val time: String = Clock.System.now().toString()
        ) : UiState

        data class TimeText(val time: String) : UiState

        data object TimeEnd : UiState
    }

    fun changePhone(name: String, phone: String, code: String) {
        // The code must have been requested for this same phone number
        if (phone != lastPhone) {
            uiStateFlow.update { _ -> UiState.Message(Res.string.newPhoneSendAgain) }
            return
        }
        screenModelScope.launch(Dispatchers.IO) {
            // Each UiResult from the use case becomes a state: LoadingResult gives Loading,
            // SuccessResult gives Success and ErrorResult gives Error with its exception.
            newPhoneUseCase(name, phone, code)
                .asResult()
                .collectLatest {
                    when (it) {
                        is ErrorResult -> {
                            uiStateFlow.update { _ -> UiState.Error(it.exception) }
                        }

                        LoadingResult -> uiStateFlow.update { _ -> UiState.Loading }
                        is SuccessResult -> uiStateFlow.update { _ -> UiState.Success }
                    }
                }
        }
    }

    fun getCode(name: String, phone: String) {
        // The phone is stored before validation, so a number that fails the check still becomes
        // the one changePhone compares against.
        lastPhone = phone
        if (!newPhoneUseCase.isValidPhone(phone)) {
            uiStateFlow.update { _ -> UiState.Message(Res.string.newPhoneFail) }
            return
        }
        // Each call launches its own coroutine and cancels the one from the earlier call, so only
        // one request and countdown update the state.
        codeJob?.cancel()
        codeJob = screenModelScope.launch(Dispatchers.IO) {
            getCheckCodeUseCase.requestCodeByNameAndPhone(name, phone)
                .asResult()
                .collectLatest {
                    // collectLatest cancels the running block when the request flow emits again,
                    // which would also stop a countdown started by an earlier SuccessResult.
                    when (it) {
                        is SuccessResult -> {
                            // Resend countdown in seconds
                            getCheckCodeUseCase.countDown(60).collectLatest {
                                // A value of 0 signals that the countdown is over; any other value
                                // is shown as text, for example 45 becomes "45 s".
                                if (it == 0) {
                                    uiStateFlow.update { _ -> UiState.TimeEnd }
                                } else {
                                    uiStateFlow.update { _ -> UiState.TimeText("$it s") }
                                }
                            }
                        }

                        is LoadingResult -> uiStateFlow.update { _ -> UiState.Loading }

                        is ErrorResult -> {
                            uiStateFlow.update { _ -> UiState.Error(it.exception) }
                        }
                    }
                }
        }
    }
}
