/*
 * Lays out the privacy-policy dialog for WelcomeViewModel: a centred title, the policy HTML in a
 * 300 dp WebView, and a refuse/agree bar. privacyDialog resolves the button texts and passes its
 * two callbacks to privacyDialogAgreeBottom, which wires refuse to onDismiss and agree to
 * onConfirm. Neither button does anything beyond calling its callback, so the caller decides what
 * each choice leads to.
 */
package com.rt.b2b.delivery.presentation.screens.splash.compose

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.strings.Res
import app.strings.agree
import app.strings.privacy_warm_reminder
import app.strings.refuse
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.dialog.CustomCommonDialog
import com.rt.b2b.delivery.presentation.screens.splash.WelcomeViewModel
import org.jetbrains.compose.resources.stringResource
import theme.accentColor
import theme.contentTextColor
import theme.dividerColor
import theme.titleTextColor

/**
 * 隐私政策弹窗：标题下显示 vm.privacyPolicyHtml，底部为拒绝 / 同意。
 */
@Composable
fun privacyDialog(
    vm: WelcomeViewModel,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    CustomCommonDialog(modifier = Modifier.padding(start = 25.dp, end = 25.dp)) {
        Text(
            modifier = Modifier.fillMaxWidth().padding(top = 15.dp),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.titleTextColor,
            fontSize = 18.sp,
            text = stringResource(Res.string.privacy_warm_reminder)
        )
        // The policy is HTML with links, so a WebView renders it.
        AndroidView(
            modifier = Modifier.fillMaxWidth().height(300.dp).padding(15.dp),
            factory = { context ->
                WebView(context).apply {
                    // A null base URL and null history URL load the string as a standalone page.
                    // The factory runs only when the view is created and there is no update block,
                    // so later changes to vm.privacyPolicyHtml are not reloaded.
                    loadDataWithBaseURL(null, vm.privacyPolicyHtml, "text/html", "utf-8", null)
                }
            }
        )
        // Strings are resolved here because the bottom bar takes plain text rather than resources.
        privacyDialogAgreeBottom(
            stringResource(Res.string.refuse),
            onDismiss,
            stringResource(Res.string.agree),
            onConfirm
        )
    }
}

/**
 * The two buttons under a privacy dialog: refuse on the left, agree on the right.
 */
@Composable
fun privacyDialogAgreeBottom(
    refuseText: String,
    onRefuse: () -> Unit,
    agreeText: String,
    onAgree: () -> Unit,
) {
    // A 0.5 dp full-width divider separates the content from the buttons.
    Spacer(modifier = Modifier.fillMaxWidth().height(0.5.dp).background(MaterialTheme.colors.dividerColor))
    Row(modifier = Modifier.fillMaxWidth().height(50.dp)) {
        // Each half takes weight(1f) and full height, so the two tap areas split the row evenly
        // around the 0.5 dp vertical divider.
        Box(modifier = Modifier.fillMaxHeight().weight(1f).clickableNoIndication { onRefuse() }) {
            Text(
                text = refuseText,
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colors.contentTextColor,
                fontSize = 17.sp
            )
        }
        Spacer(modifier = Modifier.fillMaxHeight().width(0.5.dp).background(MaterialTheme.colors.dividerColor))
        // The agree text uses accentColor, while refuse uses contentTextColor.
        Box(modifier = Modifier.fillMaxHeight().weight(1f).clickableNoIndication { onAgree() }) {
            Text(
                text = agreeText,
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colors.accentColor,
                fontSize = 17.sp
            )
        }
    }
}
