/*
 * Shows a direct-sign confirmation dialog while the view model's loading flag is true, and a
 * separate error dialog whenever its error message is non-empty. The two checks are independent,
 * so both dialogs can be composed at once. Confirming clears loading and then calls
 * uploadOrderState, while cancel or dismiss only clear loading. The error dialog ignores back
 * presses and clears the message on confirm or dismiss.
 */
package com.rt.b2b.delivery.presentation.screens.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.cancel
import app.strings.confirm
import app.strings.editAvatarTitle
import app.strings.sign_check_all

@Composable
fun DirectSignDialog(
    vm: DirectSignDialogViewModel
){
    DialogSelf(vm)
    FailedHintDialog(vm)
}

@Composable
private fun FailedHintDialog(
    vm: DirectSignDialogViewModel
){
    if (vm.errorMessage.isNullOrEmpty()) {
        return
    }

    showCommonDialog(
        dismissOnBackPress = false,
        onDismissRequest = { vm.errorMessage = null },
        firstAction = { vm.errorMessage = null },
        firstText = stringResource(Res.string.confirm),
        message = vm.errorMessage ?: "",
        title = stringResource(Res.string.editAvatarTitle)
    )


}

@Composable
private fun DialogSelf(
    vm: DirectSignDialogViewModel
){

    if (!vm.loading) {
        return
    }
    val modifier = Modifier.padding(horizontal = 25.dp)

    fun onDismissRequest(){
        vm.loading = false
    }

    fun onCancel(){
        vm.loading = false
    }

    fun onConfirm(){
        // Clearing loading before the upload call hides this dialog on the next recomposition.
        vm.loading = false
        vm.uploadOrderState()
    }

    showCommonDialog(
        modifier = modifier,
        message = stringResource(Res.string.sign_check_all),
        firstText = stringResource(Res.string.cancel),
        secondText = stringResource(Res.string.confirm),
        onDismissRequest = ::onDismissRequest,
        firstAction = ::onCancel,
        secondAction = ::onConfirm,
    )
}
