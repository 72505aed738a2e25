/*
 * Drives the account screen's profile and logout actions through a single UiState flow that the
 * screen observes. Both userinfo and logout launch on the main dispatcher in screenModelScope,
 * wrap their use case flow with asResult, and turn each LoadingResult, ErrorResult and
 * SuccessResult into a UiState. They share mutableState, so whichever call emits last decides what
 * the screen sees, and reset puts it back to Idle.
 */
package com.rt.b2b.delivery.presentation.screens.account

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.rt.b2b.delivery.AppUtils
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.domain.usecase.account.LogoutUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.session.UserSession

class PersonInfoViewModel(
    private val userinfoUseCase: com.rt.b2b.delivery.domain.usecase.account.UserinfoUseCase,
    private val bdUserUseCase: com.rt.b2b.delivery.domain.usecase.account.UserSession,
    private val logoutUseCase: LogoutUseCase
) : ScreenModel {

    /**
     * Starts at Idle; each update replaces the whole state, so Loading, Error and Success never
     * coexist.
     */
    private val mutableState = MutableStateFlow<UiState>(UiState.Idle)
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    override fun onDispose() {
        super.onDispose()
    }

    fun logout() {
        screenModelScope.launch(Dispatchers.Main) {
            // collectLatest cancels the handling of an earlier emission when a newer one arrives,
            // so stale work cannot overwrite a later state.
            logoutUseCase.invoke().asResult().collectLatest { result ->
                when (result) {
                    is UiResult.ErrorResult -> {
                        // The local session is left untouched on failure; only the message text
                        // reaches the screen.
                        mutableState.update { UiState.Error(result.exception) }
                    }

                    UiResult.LoadingResult -> {
                        mutableState.update { UiState.Loading }
                    }

                    is UiResult.SuccessResult -> {
                        // Clear the locally stored user before reporting success
                        bdUserUseCase.logout()
                        mutableState.update { UiState.LogoutSuccess }
                    }
                }
            }
        }
    }

    fun reset() {
        mutableState.update { UiState.Idle }
    }

    fun userinfo() {
        screenModelScope.launch(Dispatchers.Main) {
            // The request is keyed by the uname already held in the stored session, read before
            // the fetch starts.
            val uname = bdUserUseCase.getUname()
            userinfoUseCase.fetchUserInfo(uname).asResult().collectLatest { result ->
                when (result) {
                    is UiResult.ErrorResult -> {
                        mutableState.update { UiState.Error(result.exception) }
                    }

                    UiResult.LoadingResult -> {
                        mutableState.update { UiState.Loading }
                    }

                    is UiResult.SuccessResult -> {
                        // A null payload emits nothing, so the state stays at the last emitted
                        // value, usually Loading.
                        result.data?.let {
                            // Sync the stored login data with the freshly fetched user info
                            val oldUserInfo = bdUserUseCase.getLoginDto()
                            val newUname = it.uname
                            // Overwrites only when both values exist, so a response without uname
                            // keeps the stored name.
                            if (newUname != null && oldUserInfo != null) {
                                oldUserInfo.uname = newUname
                            }
                            val picLink = it.picLink
                            if (picLink != null) {
                                bdUserUseCase.setPicLink(picLink)
                            }
                            // The lambda's own parameter is ignored because the new state is built
                            // from the response, not from the previous state.
                            mutableState.update { _ ->
                                UiState.Success(
                                    UserSession(
                                        it,
                                        AppUtils.createDeviceInfo().getVersionName()
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Idle is both the initial and the reset state; LogoutSuccess carries no data, while Success
     * wraps the fetched info together with the app version name.
     */
    sealed interface UiState {
        data object Idle : UiState
        data object Loading : UiState
        data object LogoutSuccess : UiState
        data class Success(val userinfoModel: UserSession) : UiState
        data class Error(val error: String) : UiState
    }
}
