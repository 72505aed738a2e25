/*
 * Defines two stateless confirmation dialogs built on CustomCommonDialog, each with 25dp side
 * padding and outside-tap dismissal enabled. Both show a centred 18sp title in the title colour,
 * then pass two localized labels and the caller's onRefuse and onAgree callbacks to
 * privacyDialogAgreeBottom. LookAgreementDialog adds a smaller body text between the title and the
 * buttons. The caller decides when either dialog is shown.
 */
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
import app.strings.Res
import app.strings.differenceDetailTotalAmount
import app.strings.loginTipAccountInput
import app.strings.loginTipPassword
import app.strings.loginTipPasswordInput
import app.strings.lookAgain
import app.strings.still_disagree
import app.strings.want_think_about
import com.rt.b2b.delivery.presentation.screens.dialog.CustomCommonDialog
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
        CustomCommonDialog(
            Modifier.padding(start = 25.dp, end = 25.dp),
            dismissOnClickOutside = true
        ) {
            // This title has a 20dp bottom padding because no body text follows it, so the padding
            // sets the gap above the buttons.
            Text(
                modifier = Modifier.fillMaxWidth().padding(top = 15.dp, bottom = 20.dp),
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.titleTextColor,
                fontSize = 18.sp,
                text = stringResource(Res.string.want_think_about)
            )
            // The arguments go in label, callback, label, callback order, so keep each label next
            // to the callback it belongs to when editing.
            privacyDialogAgreeBottom(
                stringResource(Res.string.differenceDetailTotalAmount),
                onRefuse,
                stringResource(Res.string.loginTipAccountInput),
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
    CustomCommonDialog(
        modifier = Modifier.padding(start = 25.dp, end = 25.dp),
        dismissOnClickOutside = true)
    {
        // The title has no bottom padding because the body text below adds its own 15dp top gap.
        Text(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 15.dp, end =20.dp),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.titleTextColor,
            fontSize = 18.sp,
            text = stringResource(Res.string.lookAgain)
        )
        // The body uses the content colour at 15sp, and its 20dp bottom padding spaces it from the
        // buttons.
        Text(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 15.dp, end =20.dp, bottom = 20.dp),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.contentTextColor,
            fontSize = 15.sp,
            text = stringResource(Res.string.loginTipPasswordInput)
        )
        // This uses the same label, callback, label, callback order as LookAgainDialog, pairing
        // onRefuse with the first label.
        privacyDialogAgreeBottom(
            stringResource(Res.string.still_disagree),

            onRefuse,
            stringResource(Res.string.loginTipPassword),
            onAgree
        )
    }
}
