/*
 * Shows a cancel/confirm dialog while the view model's loading flag is true. Every way out of the
 * dialog clears that flag, and only confirm first asks the model to upload the state, passing the
 * caller's callback along.
 */
package com.rt.b2b.delivery.presentation.screens.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.strings.Res
import app.strings.cancel
import app.strings.confirm
import app.strings.return_manage_success_confirm_dialog
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun UploadRefundStateDialog(vm:UploadRefundStateDialogViewModel, onConfirmCallback:()->Unit) {
    // The flag doubles as visibility: returning early emits nothing, so the dialog disappears once
    // it is false.
    if (!vm.loading) return
    // uploadState is called before the flag is cleared, so the dialog hides only after that call
    // returns.
    showCommonDialog(
        modifier = Modifier.padding(horizontal = 25.dp),
        firstAction = { vm.loading = false },
        onDismissRequest = { vm.loading = false },
        title = stringResource(Res.string.return_manage_success_confirm_dialog),
        firstText = stringResource(Res.string.cancel),
        secondText = stringResource(Res.string.confirm),
        secondAction = {
            vm.uploadState(onConfirmCallback)
            vm.loading = false
        })
}
