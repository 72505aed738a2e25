package com.rt.b2b.delivery.presentation.screens.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.strings.Res
import app.strings.cancel
import app.strings.confirm
import app.strings.returnManageSuccessConfirmDialog
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun UploadRefundStateDialog(vm:UploadRefundStateDialogViewModel, onConfirmCallback:()->Unit) {
    // vm.loading acts as the visibility flag: the dialog is composed only while it is true.
    if (!vm.loading) return
    CustomCommonDialog.showCommonDialog(
        modifier = Modifier.padding(horizontal = 25.dp),
        isShowClose = true,
        isShowCancel = true,
        onCloseClick = { vm.loading = false },
        onDismissRequest = { vm.loading = false },
        title = stringResource(Res.string.returnManageSuccessConfirmDialog),
        cancelTxt = stringResource(Res.string.cancel),
        confirmTxt = stringResource(Res.string.confirm),
        onConfirmClick = {
            vm.uploadState(onConfirmCallback)
            vm.loading = false
        })
}
