/*
 * Lays out a full-size box that hands ScanWechatBottomView to ScanContentView as its content. That
 * view reads isActive, currentStep and currentErrorMessage from SignWechatViewModel to choose what
 * to draw.
 */
package scan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.SignWechatViewModel
import app.strings.Res
import app.strings.sign_pay_failed
import app.strings.sign_pay_success
import org.jetbrains.compose.resources.stringResource
import theme.highlightText
import theme.primaryText

@Composable
fun SignWechatCompose(vm: SignWechatViewModel) {
    Box(
        Modifier.fillMaxSize()
    ) {
        ScanContentView {
            ScanWechatBottomView(vm)
        }
    }
}
@Composable
fun ScanWechatBottomView(vm:SignWechatViewModel) {
    // The scanning view is shown only while isActive is false. Once isActive is true, only the
    // spacer and status area remain.
    if (vm.isActive.not()) {
        ScanScanningView()
    }
    Spacer(Modifier.fillMaxWidth().height(15.dp))
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
       // A currentStep of 1 shows the success string in the highlight colour and 2 shows the
       // failure text. Any other value leaves the Box empty, though the spacer above still takes
       // 15 dp.
       when {
           vm.currentStep == 1 ->{
               Text(
                   text = stringResource(Res.string.sign_pay_success),
                   color = MaterialTheme.colors.highlightText,
                   fontSize = 18.sp,
                   textAlign = TextAlign.Center
               )
           }
           vm.currentStep == 2 ->{
               Text(
                   text = vm.currentErrorMessage?:stringResource(Res.string.sign_pay_failed),
                   color = MaterialTheme.colors.primaryText,
                   fontSize = 18.sp,
                   textAlign = TextAlign.Center
               )
           }
           else->{

           }
       }
    }

}
