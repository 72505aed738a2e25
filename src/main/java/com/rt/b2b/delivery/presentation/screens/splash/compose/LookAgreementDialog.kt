package com.rt.b2b.delivery.presentation.screens.splash.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.strings.StringResources
import app.strings.getDifferenceDetailTotalAmount
import app.strings.getLoginTipAccountInput
import app.strings.getLoginTipPassword
import app.strings.getLoginTipPasswordInput
import app.strings.getLookAgain
import app.strings.getStillDisagree
import app.strings.getWantThinkAbout
import com.rt.b2b.delivery.presentation.screens.dialog.customCommonDialog
import org.jetbrains.compose.resources.stringResource
import theme.contentTextColor
import theme.titleTextColor

/**
 * 再次查看弹窗
 */
@Composable
fun LookAgainDialog(
    onRefuse: () -> Unit,
    onAgree: () -> Unit,
) {
        // Uses the same 25dp side inset as LookAgreementDialog, so both dialogs show at equal
        // width.
        customCommonDialog(
            Modifier.padding(start = 25.dp, end = 25.dp),
            outsideClose = true
        ) {
            // This is the only text in the dialog, so it carries the 20dp gap above the buttons
            // itself.
            Text(
                modifier = Modifier.fillMaxWidth().padding(top = 15.dp, bottom = 20.dp),
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.titleTextColor,
                fontSize = 18.sp,
                text = stringResource(StringResources.getWantThinkAbout())
            )
            // Arguments are positional label-then-callback pairs, refuse pair first; keep each
            // label beside its callback.
            privacyDialogAgreeBottom(
                stringResource(StringResources.getDifferenceDetailTotalAmount()),
                onRefuse,
                stringResource(StringResources.getLoginTipAccountInput()),
                onAgree
            )
        }
}

/**
 * 确认再次查看弹窗
 */
@Composable
fun LookAgreementDialog(
    onRefuse: () -> Unit,
    onAgree: () -> Unit
) {
    customCommonDialog(
        modifier = Modifier.padding(start = 25.dp, end = 25.dp),
        outsideClose = true)
    {
        // There is no bottom padding here; the 15dp gap below comes from the body text's top
        // padding.
        Text(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 15.dp, end =20.dp),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.titleTextColor,
            fontSize = 18.sp,
            text = stringResource(StringResources.getLookAgain())
        )
        // The bottom 20dp spaces the body text from the buttons.
        Text(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 15.dp, end =20.dp, bottom = 20.dp),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.contentTextColor,
            fontSize = 15.sp,
            text = stringResource(StringResources.getLoginTipPasswordInput())
        )
        // Same label-then-callback order as LookAgainDialog, refuse pair first.
        privacyDialogAgreeBottom(
            stringResource(StringResources.getStillDisagree()),

            onRefuse,
            stringResource(StringResources.getLoginTipPassword()),
            onAgree
        )
    }
}
