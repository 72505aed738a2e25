/*
 * Uploads image bytes under the current user name and turns the use case's result stream into a
 * state the screen observes. upload runs on the IO dispatcher within the screen model's scope and
 * maps each emitted result to Loading, Success or Error. On success it stores the returned image
 * file link in the user session before publishing Success. The state starts as Idle and changes
 * only through upload.
 */
package com.rt.b2b.delivery.presentation.screens.account

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.account.UploadImageDTO
import com.rt.b2b.delivery.domain.usecase.account.UploadUseCase
import com.rt.b2b.delivery.domain.usecase.account.UserSession

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ImgCutViewModel(private val uploadUseCase: UploadUseCase, private val bDUserUseCase: UserSession) : ScreenModel {
    /**
     * This private flow is the only writable copy; uiState exposes it read-only so only this model
     * changes it.
     */
    private val mutableState: MutableStateFlow<UploadState> = MutableStateFlow(UploadState.Idle)
    val uiState = mutableState.asStateFlow()

    sealed interface UploadState {
        data object Idle: UploadState
        data object Loading : UploadState
        data class Success(val result: UploadImageDTO) : UploadState
        data class Error(val error: String) : UploadState
    }

    /**
     * Each call starts its own coroutine and earlier uploads are not cancelled, so a slower older
     * upload can overwrite a newer state.
     */
    fun upload(byteArray: ByteArray) {
        screenModelScope.launch(Dispatchers.IO) {
            // The user name is read once when the upload starts, and collectLatest drops handling
            // of a result when a newer one arrives.
            uploadUseCase.upload(bDUserUseCase.getUname(), byteArray).asResult().collectLatest {
                when (it) {
                    is UiResult.ErrorResult -> mutableState.update { _ -> UploadState.Error(it.exception) }
                    UiResult.LoadingResult -> mutableState.update { _ -> UploadState.Loading }
                    is UiResult.SuccessResult -> it.data?.let { u ->
                        u.imageFile?.let { l ->
                            bDUserUseCase.setPicLink(l)
                        }
                        // When the success result carries no data, nothing here runs and the state
                        // stays as it was, normally Loading; otherwise the link is saved first, so
                        // observers of Success see the session already updated.
                        mutableState.update { _ -> UploadState.Success(u) }
                    }
                }
            }
        }
    }
}
