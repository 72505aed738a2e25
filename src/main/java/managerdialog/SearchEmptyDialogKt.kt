/*
 * Shows a single-button message dialog for an empty search result, built on showCommonDialog.
 * Because dismissOnClickOutside is false, tapping outside does not close it, so the confirm button
 * that runs onConfirmAction is the action set here.
 */
package managerdialog

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.strings.Res
import app.strings.deliveryManageSearchEmptyDialogConfirm
import app.strings.deliveryManageSearchEmptyDialogTip

import com.rt.b2b.delivery.presentation.screens.dialog.showCommonDialog

import org.jetbrains.compose.resources.stringResource

@Composable
fun showSearchEmptyDialog(onConfirmAction: () -> Unit) {
    showCommonDialog(
        modifier = Modifier.padding(start = 25.dp,end =25.dp),
        dismissOnClickOutside = false,
        secondText = stringResource(Res.string.deliveryManageSearchEmptyDialogConfirm),
        message = stringResource(
            Res.string.deliveryManageSearchEmptyDialogTip),
        secondAction = onConfirmAction,
    )
}
