/*
 * Builds the WeChat payment polling dialog from SignWechatViewModel.isPolling. While polling, a
 * CustomCommonDialog shows the wait text above a countdown and its seconds label. Back press is
 * disabled, and the dialog offers no buttons, so state in the view model alone decides how long it
 * stays.
 */
package managerdialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.strings.Res
import app.strings.sign_pay_loop_seconds
import app.strings.sign_pay_loop_time
import com.rt.b2b.delivery.presentation.screens.dialog.CustomCommonDialog
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.SignWechatViewModel
import org.jetbrains.compose.resources.stringResource
import scan.WechatCountdownScreen
import theme.primaryText

/**
 * Shown while the WeChat payment result is polled: a wait hint over a countdown of the 60 s the
 * view model keeps polling. It has no buttons and ignores back, so it closes when polling stops.
 */
@Composable
fun ManagerDialog(vm: SignWechatViewModel) {
    // Returning early emits nothing, so the dialog disappears on the first recomposition after
    // isPolling turns false.
    if (!vm.isPolling) return
    CustomCommonDialog(
        modifier = Modifier.padding(horizontal = 25.dp),
        dismissOnBackPress = false,
    ) {
        Text(
            text = stringResource(Res.string.sign_pay_loop_time),
            modifier = Modifier.fillMaxWidth().padding(top = 25.dp),
            color = MaterialTheme.colors.primaryText,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 15.dp, bottom = 25.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 60 is a literal here, not read from the view model, so a change to the polling
            // length needs a matching change here.
            WechatCountdownScreen(60)
            Text(
                text = stringResource(Res.string.sign_pay_loop_seconds),
                color = MaterialTheme.colors.primaryText,
                fontSize = 20.sp
            )
        }
    }
}
