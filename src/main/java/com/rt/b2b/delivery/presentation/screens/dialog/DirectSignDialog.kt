package com.rt.b2b.delivery.presentation.screens.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.cancel
import resources.confirm
import resources.editAvatarTitle
import resources.signCheckAll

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
    // The hint stays up until the message is cleared, which both dismiss and confirm do.
    if (vm.getErrorMessage().isNullOrEmpty()) {
        return
    }

    showConfirmDialog(
        isGreen = false,
        canAndroidPopBack = false,
        onDismissRequest = { vm.setErrorMessage(null) },
        onConfirm = { vm.setErrorMessage(null) },
        message = vm.getErrorMessage() ?: "",
        title = stringResource(Res.string.editAvatarTitle)
    )


}

@Composable
private fun DialogSelf(
    vm: DirectSignDialogViewModel
){

    // The loading flag only decides whether this dialog is visible. Every button hides it by
    // clearing the flag.
    if (!vm.getLoading()) {
        return
    }
    val modifier = Modifier.padding(horizontal = 25.dp)

    fun onDismissRequest(){
        vm.setLoading(false)
    }

    fun onCancel(){
        vm.setLoading(false)
    }

    fun onConfirm(){
        vm.setLoading(false)
        // The upload runs only on confirm, after the dialog is hidden.
        vm.uploadOrderState()
    }

    showCommonDialog(
        modifier = modifier,
        showClose = true,
        showCancel = true,
        content = stringResource(Res.string.signCheckAll),
        cancelButtonText = stringResource(Res.string.cancel),
        confirmButtonText = stringResource(Res.string.confirm),
        onDismissRequest = ::onDismissRequest,
        onCancel = ::onCancel,
        onConfirm = ::onConfirm,
    )
}
