/*
 * Holds Compose-observable loading and error state for a sign dialog and runs an upload request
 * for the order numbers passed to start. start must run first: it stores the coroutine scope,
 * order numbers and listener that uploadOrderState reads, and until then the null scope makes
 * uploadOrderState launch nothing. The request's progress reaches the listener as toggle, confirm
 * or dismiss calls, while one error code is kept in errorMessage for the dialog to show.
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
import com.rt.b2b.delivery.domain.usecase.payment.GetUploadStateSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.strings.Res
import app.strings.sign_check_input_hand

class DirectSignDialogViewModel(
    private val getUploadStateSource: GetUploadStateSource,
) {

    private var scope: CoroutineScope? = null
    var loading by mutableStateOf(false)
    var errorMessage by mutableStateOf<String?>(null)

    private var selectedOrderNos: String? = null
    private var listener: DialogActionListener? = null

    fun start(
        scope: CoroutineScope,
        selectedOrderNos: String,
        listener: DialogActionListener
    ) {
        this.scope = scope
        this.selectedOrderNos = selectedOrderNos
        this.listener = listener
        // Each start clears any earlier error and marks the dialog as loading.
        loading = true
        errorMessage = null
    }

    fun uploadOrderState() {
        scope?.launch(Dispatchers.IO) {
            // selectedOrderNos is always set when this runs, because start assigns it together
            // with scope. collectLatest abandons handling of an older result once a newer one
            // arrives.
            getUploadStateSource(selectedOrderNos).asResult().collectLatest { result ->
                when (result) {
                    is LoadingResult -> {
                        listener?.onToggle(true)
                    }

                    is SuccessResult -> {
                        listener?.onToggle(false)
                        // The snackbar is shown before onConfirm so the message is queued while
                        // the dialog closes.
                        SnackbarMessenger.showResource(Res.string.sign_check_input_hand)
                        listener?.onConfirm()
                    }

                    is ErrorResult -> {
                        // The toggle is cleared for every error, while codes other than 2009 and
                        // 2012 cause no further action.
                        listener?.onToggle(false)
                        // 2009 dismisses the dialog, 2012 shows the returned message
                        when (result.code) {
                            2009 -> listener?.onDismiss()

                            2012 -> errorMessage = result.exception
                        }
                    }
                }
            }
        }
    }
}
