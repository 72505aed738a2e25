/*
 * Holds Compose-observable state for a version update dialog: the latest app message, a visibility
 * flag and a download progress fraction. check stores the caller's scope, then collects the use
 * case's result flow on the main dispatcher. Only a success result sets latestMessage; loading and
 * error results leave the state as it is. The download code later launches in the stored scope, so
 * check must run before an update starts.
 */
package com.rt.b2b.delivery.presentation.screens.dialog.versionupdate

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.hoc081098.channeleventbus.ChannelEventBus
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.manager.LatestAppMessageDTO
import com.rt.b2b.delivery.domain.usecase.home.GetLatestAppMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class VersionUpdateDialogViewModel constructor(private val latestAppMessageUseCase: GetLatestAppMessage) {
    /**
     * Stays null until check runs; performVersionUpdate uses scope?.launch, so no download starts
     * while this is null.
     */
    var scope: CoroutineScope? = null
        private set
    var latestMessage: LatestAppMessageDTO? by mutableStateOf(null)
    var visible: Boolean by mutableStateOf(false)
    var progress: Float? by mutableStateOf(null)

    /**
     * Empty until a download succeeds, then holds the absolute path of the saved APK.
     */
    var filePath: String = ""

    fun check(scope: CoroutineScope, bus: ChannelEventBus) {
        this.scope = scope
        scope.launch(Dispatchers.Main) {
            latestAppMessageUseCase.fetchLatestAppMessage().asResult().collectLatest { item ->
                when (val item = item) {
                    is UiResult.LoadingResult -> {
                    }
                    is UiResult.SuccessResult -> {
                        // The body is cast unchecked, so a body of any other type throws inside
                        // the collecting coroutine.
                        this@VersionUpdateDialogViewModel.latestMessage =
                            item.data.body as LatestAppMessageDTO
                    }
                    is UiResult.ErrorResult -> {
                    }
                }
            }
        }
    }

    fun clearLatestMessage() {
        this.latestMessage = null
    }

    companion object
}
