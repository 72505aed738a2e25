/*
 * Turns the name-check use case's flow into one UiState stream that the screen observes. verify
 * launches on the IO dispatcher in screenModelScope, wraps the use case's flow with asResult and
 * maps each loading, success or error result onto the state; reset puts it back to Idle.
 */
package com.rt.b2b.delivery.presentation.screens.account

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.domain.usecase.account.VerifyNameUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Checks that a user name exists before a verification code is sent to it.
 */
class VerifyNameViewModel(private val verifyNameUseCase: VerifyNameUseCase) : ScreenModel {

    private val mutableState = MutableStateFlow<UiState>(UiState.Idle)
    val stateFlow: StateFlow<UiState> = mutableState.asStateFlow()

    sealed interface UiState {
        data object Idle : UiState
        data object Loading : UiState
        data object Success : UiState
        data class Error(val error: String) : UiState
    }

    fun verify(name: String) {
        screenModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels handling of an older result when a newer one arrives, but each
            // verify call starts its own collection, so two quick calls can both write the state.
            verifyNameUseCase.verifyName(name).asResult().collectLatest { result ->
                when (result) {
                    is UiResult.ErrorResult -> mutableState.update { UiState.Error(result.exception) }
                    is UiResult.LoadingResult -> mutableState.update { UiState.Loading }
                    is UiResult.SuccessResult -> mutableState.update { UiState.Success }
                }
            }
        }
    }

    /**
     * Returns the state to Idle, the same value it holds before any verify call.
     */
    fun reset() {
        mutableState.update { UiState.Idle }
    }
}
