/*
 * Drives a login screen by running the login use case on the IO dispatcher and turning each
 * UiResult it emits into a LoginState, which the screen reads through the read-only state flow. On
 * success, the login DTO is stored in the user session before the state becomes Success. A success
 * that carries no token ends in a Message state instead.
 */
package com.rt.b2b.delivery.presentation.screens.account

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.hoc081098.channeleventbus.ChannelEventBus
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.domain.usecase.account.LoginUseCase
import com.rt.b2b.delivery.domain.usecase.account.UserSession
import com.rt.b2b.delivery.presentation.screens.dialog.versionupdate.VersionUpdateDialogViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import org.jetbrains.compose.resources.StringResource
import app.strings.Res
import app.strings.listEmptyTips

class LoginScreenViewModel(
    private val loginUseCase: LoginUseCase,
    private val bDUserUseCase: UserSession,
    val versionUpdateDialogViewModel: VersionUpdateDialogViewModel,
) : ScreenModel {

    private val mutableState = MutableStateFlow<LoginState>(LoginState.Idle)
    val state: StateFlow<LoginState> = mutableState.asStateFlow()

    sealed interface LoginState {
        data object Idle : LoginState
        data object Loading : LoginState
        data object Success : LoginState
        data class Error(val error: String) : LoginState
        data class Message(
            val message: StringResource,
            val time: String = Clock.System.now().toString(),
        ) : LoginState
    }

    fun bindEventBus(eventBus: ChannelEventBus) {
        // Runs the version check in this model's scope, so it is cancelled when the screen model
        // is disposed.
        versionUpdateDialogViewModel.check(screenModelScope, eventBus)
    }

    fun login(name: String, password: String) {
        screenModelScope.launch(Dispatchers.IO) {
            // Each login call launches its own collector, so repeated taps run in parallel.
            loginUseCase.invoke(name = name, password = password).asResult().collectLatest {
                when (it) {
                    is UiResult.ErrorResult -> {
                        mutableState.update { _ -> LoginState.Error(it.exception) }
                    }

                    is UiResult.LoadingResult -> {
                        mutableState.update { LoginState.Loading }
                    }

                    is UiResult.SuccessResult -> {
                        val token = it.data?.loginDTO?.token
                        it.data?.loginDTO?.let { dto ->
                            bDUserUseCase.setLoginDto(dto)
                            mutableState.update { LoginState.Success }
                        }
                        // If a DTO exists but its token is null, the state goes to Success and
                        // then straight to Message, so observers may see only Message.
                        if (token == null) {
                            mutableState.update { LoginState.Message(Res.string.listEmptyTips) }
                        }
                    }
                }
            }
        }
    }
}
