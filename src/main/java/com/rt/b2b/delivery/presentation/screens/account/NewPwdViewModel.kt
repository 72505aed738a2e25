/*
 * Drives a password-change screen. changePwd runs a synchronous validation first and, on
 * rejection, publishes a MessageState and stops. Otherwise it launches a main-dispatcher coroutine
 * that collects the use case's flow mapped through asResult and turns each result into a UiState.
 * Every outcome goes into one MutableStateFlow that starts as IdleState and is exposed read-only
 * as state. Each call that passes validation starts its own collection, so repeated calls can
 * overlap.
 */
package com.rt.b2b.delivery.presentation.screens.account

import app.strings.Res
import app.strings.new_pwd_different
import app.strings.new_pwd_simple
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.domain.usecase.account.NewPwdUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import org.jetbrains.compose.resources.StringResource

class NewPwdViewModel(private val newPwdUseCase: NewPwdUseCase) : ScreenModel {

    private val mutableState = MutableStateFlow<UiState>(UiState.IdleState)
    val state = mutableState.asStateFlow()
    /**
     * The name is used only for the remote change; validation looks at the two passwords alone.
     */
    fun changePwd(name: String, password: String, password2: String) {
        val result = newPwdUseCase.validatePassword(password, password2)

        // 1 and 2 are validation failures; any other value lets the change go ahead
        when (result) {
            1 -> {
                mutableState.update { UiState.MessageState(message = Res.string.new_pwd_simple) }
                return
            }
            2 -> {
                mutableState.update { UiState.MessageState(message = Res.string.new_pwd_different) }
                return
            }
            else -> {}
        }
        screenModelScope.launch(Dispatchers.Main) {
            // asResult wraps the use case's flow so that loading, error and success arrive as
            // UiResult values. Each one replaces the current state, so the screen sees
            // LoadingState first and then either SuccessState or ErrorState.
            newPwdUseCase.invoke(name, password).asResult().collect() { uiResult ->
                when (uiResult) {
                    UiResult.LoadingResult -> mutableState.update { UiState.LoadingState }

                    is UiResult.ErrorResult -> mutableState.update {
                        UiState.ErrorState(
                            uiResult.exception
                        )
                    }

                    is UiResult.SuccessResult -> mutableState.update { UiState.SuccessState }
                }
            }
        }
    }

    sealed interface UiState {
        data object IdleState : UiState {
            override fun toString(): String {
                return "Idle"
            }
        }

        data object LoadingState : UiState {
            override fun toString(): String {
                return "Loading"
            }
        }

        data class MessageState(
            val message: StringResource,
            val time: String = Clock.System.now().toString()
        ) : UiState {
            override fun toString(): String {
                return "Message(message=$message, time=$time)"
            }
        }

        data object SuccessState : UiState {
            override fun toString(): String {
                return "Success"
            }
        }

        data class ErrorState(val error: String) : UiState {
            override fun toString(): String {
                return "Error(error=$error)"
            }
        }

    }
}
