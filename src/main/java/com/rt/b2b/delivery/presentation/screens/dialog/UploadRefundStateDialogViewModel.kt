/*
 * Keeps a message and a Compose loading flag for a refund-state dialog, and sends that message in
 * an upload request on the scope given at construction. showError stores the message and sets
 * loading, and uploadState then passes the stored message to the refund-state source, so a
 * non-null value is sent only after showError has run. Results arrive as a flow, where a success
 * calls the caller's callback and an error shows a snackbar.
 */
package com.rt.b2b.delivery.presentation.screens.dialog

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.rt.b2b.delivery.data.paging.UiResult.ErrorResult
import com.rt.b2b.delivery.data.paging.UiResult.LoadingResult
import com.rt.b2b.delivery.data.paging.UiResult.SuccessResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.sendback.GetUploadRefundStateSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UploadRefundStateDialogViewModel(
    val getUploadRefundStateSource: GetUploadRefundStateSource,
    private var screenModelScope: CoroutineScope,
) {
    /**
     * Only showError writes this, and uploadState sends it as the request input.
     */
    var errorMessage: String? = null
        private set

    var loading by mutableStateOf(false)

    fun showError(message: String?) {
        errorMessage = message
        loading = true
    }

    fun uploadState(onConfirmCallback: () -> Unit) {
        screenModelScope.launch(Dispatchers.IO) {
            // A success runs onConfirmCallback on Dispatchers.IO; a failure shows its message.
            getUploadRefundStateSource(errorMessage).asResult().collectLatest { result ->
                when (result) {
                    is LoadingResult -> {
                    }

                    is SuccessResult -> {
                        onConfirmCallback()
                    }

                    is ErrorResult -> {
                        SnackbarMessenger.showMessage(result.exception)
                    }
                }
            }
        }
    }
}
