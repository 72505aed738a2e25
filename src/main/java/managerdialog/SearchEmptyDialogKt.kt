package managerdialog

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.strings.StringResources
import app.strings.delivery_manage_search_empty_dialog_confirm
import app.strings.delivery_manage_search_empty_dialog_tip

import com.rt.b2b.delivery.presentation.screens.dialog.CustomCommonDialog

import org.jetbrains.compose.resources.stringResource

@Composable
fun showSearchEmptyDialog(onConfirmAction: () -> Unit) {
    // There is no cancel button and taps outside do not dismiss, so the user leaves through
    // confirm, which calls onConfirmAction.
    CustomCommonDialog(
        modifier = Modifier.padding(start = 25.dp,end =25.dp),
        isShowCancelBtn = false,
        isDismissOnClickOutside = false,
        confirmTxt = stringResource(StringResources.delivery_manage_search_empty_dialog_confirm),
        msgTxt = stringResource(
            StringResources.delivery_manage_search_empty_dialog_tip),
        confirmAction = onConfirmAction,
    )
}
