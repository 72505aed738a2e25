/*
 * Renders the pay-later confirmation dialog and picks its body from the view model's integer audit
 * status. PayLaterDialog shows the dialog window, dialogContent chooses one of four views, and
 * each view ends in a shared one- or two-button footer. Every button calls a small non-composable
 * handler, which forwards to a PayLaterDialogViewModel method along with the Voyager navigator
 * read during composition. All state lives in the view model; these functions only read it and
 * pass clicks back to it.
 */
package com.rt.b2b.delivery.presentation.screens.dialog.paylater

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.rt.b2b.delivery.domain.usecase.common.PhoneDialer
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import app.strings.Res
import app.strings.afterPayCheckInfo
import app.strings.afterPayConfirm
import app.strings.afterPayFail
import app.strings.afterPayNoWait
import app.strings.afterPaySuccess
import app.strings.cancel
import app.strings.confirm
import app.strings.errorIcon
import app.strings.loading
import app.strings.successIcon
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import theme.dialogBackground
import theme.dividerColor
import theme.linkText
import theme.textPrimary

/**
 * Shows nothing while vm has no audit status. Back press and outside taps cannot close it, so only
 * the view-model actions behind the buttons can hide it. Every content view reads
 * LocalNavigator.currentOrThrow, so this must be composed under a Voyager Navigator or it throws.
 */
@Composable
fun PayLaterDialog(
    vm: PayLaterDialogViewModel,
) {
    // Returning before Dialog keeps the whole dialog window out of composition until a status
    // exists, not just its contents.
    if (!vm.hasAuditStatus()) return

    // usePlatformDefaultWidth = false drops the platform's default dialog width, so the fixed
    // 280dp width of each content view sets the dialog's width. The empty onDismissRequest means
    // any dismiss request that still arrives does nothing.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        dialogContent(vm)
    }
}

/**
 * Wraps every state in the same 10dp rounded surface. The when below has no else branch, so a
 * status outside 0 to 3 leaves the surface shown but empty.
 */
@Composable
private fun dialogContent(vm: PayLaterDialogViewModel){
    Surface(
        shape = RoundedCornerShape(10.dp),
        color = MaterialTheme.colors.dialogBackground,
    ) {
        // 0: confirm hint, 1: waiting for result, 2: success, 3: failed
        when (vm.auditStatus) {
            0 ->
                confirmHintContentView(vm)

            1 ->
                waitingForResultContentView(vm)

            2 ->
                successContentView(vm)

            3 ->
                failedContentView(vm)
        }
    }
}

/**
 * 显示确H提示框的显示模块.
 */
@Composable
private fun confirmHintContentView(vm: PayLaterDialogViewModel,navigator: Navigator = LocalNavigator.currentOrThrow){
    // The navigator default is resolved once per composition and captured by both click lambdas
    // below, so the handlers never read the composition local themselves.
    Column(
        modifier = Modifier.width(280.dp),
    ) {
        // The padding calls are chained, so 14dp is applied on each side first and then 30dp above
        // and 25dp below, all outside the centred text.
        Text(
            text = stringResource(Res.string.afterPayConfirm),
            modifier = Modifier.padding(horizontal = 14.dp).padding(top = 30.dp, bottom = 25.dp),
            color = MaterialTheme.colors.textPrimary,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
        // The left "primary" slot of doubleButtonView is labelled cancel and calls onDismiss.
        // The right "secondary" slot is labelled confirm and calls startAudit.
        doubleButtonView(primary = { onPrimaryClick(vm,navigator) }, secondary = { onSecondaryClick(vm,navigator) })
    }
}

/**
 * Kept non-composable so it can run inside a click callback, outside composition.
 */
private fun onPrimaryClick(vm:PayLaterDialogViewModel,navigator:Navigator){
    vm.onDismiss(navigator)
}

/**
 * Reached from the confirm slot, and starts the audit through the view model with the captured
 * navigator.
 */
private fun onSecondaryClick(vm: PayLaterDialogViewModel,navigator: Navigator){
    vm.startAudit(navigator)
}

/**
 * waiting流程显示等待的显示模块.
 */
@Composable
private fun waitingForResultContentView(vm:PayLaterDialogViewModel,navigator: Navigator = LocalNavigator.currentOrThrow){
    Column(
        modifier = Modifier.width(280.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Animates from 360 down to 0 degrees every 1000ms. The default repeat mode restarts at
        // 360, which looks the same as 0, so the spin has no visible jump. LinearOutSlowInEasing
        // makes each turn slow down towards its end.
        val rotation by rememberInfiniteTransition().animateFloat(
            initialValue = 360f,
            targetValue = 0f,
            animationSpec = infiniteRepeatable(
                tween(
                    durationMillis = 1000,
                    easing = LinearOutSlowInEasing,
                ),
            ),
        )
        // FillBounds stretches the drawable to exactly 31dp square. Rotation is applied through
        // graphicsLayer, so it changes only the drawing and not the measured size or position.
        Image(
            painter = painterResource(Res.drawable.loading),
            contentDescription = null,
            modifier = Modifier.padding(top = 25.dp).size(31.dp).graphicsLayer(rotationZ = rotation),
            contentScale = ContentScale.FillBounds,
        )
        // The first argument is formatted into the hint text, and the second becomes the tappable
        // link that is passed to the dialer.
        waitingForContentText(
            vm.auditor,
            vm.auditorPhone
        )
        // The single button here carries the afterPayNoWait label and forwards to onOpenDetail
        // through onWaitingResultClick.
        singleButtonView(label = stringResource(Res.string.afterPayNoWait), onClick = { onWaitingResultClick(vm,navigator) })
    }
}
/**
 * Builds one annotated string: a primary-coloured hint followed by a link-coloured tail. Only the
 * tail gets a click annotation.
 */
@Composable
private fun waitingForContentText(icDeliveryUrl:String?,personalName:String?){
    // A null first argument is formatted as an empty string, so the hint still renders, just
    // without that value.
    val hint = stringResource(Res.string.afterPayCheckInfo, icDeliveryUrl ?: "")
    val link = personalName ?: ""
    // Because the hint is appended first, start and end mark where the link sits in the combined
    // text. For example, a 20-character hint and the link "12345" give start 20 and end 25.
    val start = hint.length
    val end = link.length + start
    val text = buildAnnotatedString {
        withStyle(SpanStyle(color = MaterialTheme.colors.textPrimary, fontSize = 16.sp)) {
            append(hint)
        }
        withStyle(SpanStyle(color = MaterialTheme.colors.linkText, fontSize = 16.sp)) {
            append(link)
        }
        // An empty link would give a zero-length range, so no annotation is added and no tap can
        // ever find one.
        if (link.isNotEmpty()) {
            addStringAnnotation(tag = link, annotation = link, start = start, end = end)
        }
    }
    // The link string is also used as the annotation tag, so the lookup only matches the range
    // added above. In the example, a tap at offset 22 returns the item "12345" and passes it to
    // PhoneDialer.dialPhone. Taps inside the hint return no annotation and do nothing.
    ClickableText(
        text = text,
        modifier = Modifier.padding(horizontal = 32.dp).padding(top = 20.dp, bottom = 25.dp),
        style = TextStyle(textAlign = TextAlign.Center),
        onClick = { offset ->
            // Only the appended link part carries an annotation
            text.getStringAnnotations(link, offset, offset).firstOrNull()?.let { PhoneDialer.dialPhone(it.item) }
        },
    )
}
/**
 * Non-composable bridge from the waiting view's button to the view model's onOpenDetail.
 */
private fun onWaitingResultClick(vm: PayLaterDialogViewModel,navigator: Navigator){
    vm.onOpenDetail(navigator)
}

@Composable
private fun successContentView(vm:PayLaterDialogViewModel,navigator: Navigator = LocalNavigator.currentOrThrow){
    // The success view has a centred icon-and-text row, then a single confirm button. The 43dp top
    // and 35dp bottom padding set the view's height above the footer.
    Column(
        modifier = Modifier.width(280.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 43.dp, bottom = 35.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            Image(
                painter = painterResource(Res.drawable.successIcon),
                contentDescription = null,
                modifier = Modifier.size(23.dp),
                contentScale = ContentScale.FillBounds,
            )
            Text(
                text = stringResource(Res.string.afterPaySuccess),
                modifier = Modifier.padding(start = 10.dp),
                color = MaterialTheme.colors.textPrimary,
                fontSize = 16.sp,
            )
        }
        // In the success state, the confirm button goes on to signPayLater rather than simply
        // closing the dialog.
        singleButtonView(label = stringResource(Res.string.confirm), onClick = {onSuccessContinue(vm,navigator)})
    }
}
/**
 * Called only from the success view, with the navigator captured at composition.
 */
private fun onSuccessContinue(vm: PayLaterDialogViewModel,navigator: Navigator){
    vm.signPayLater(navigator)
}

@Composable
private fun failedContentView(vm:PayLaterDialogViewModel,navigator: Navigator = LocalNavigator.currentOrThrow){
    // Same layout as the success view, but with the error icon and 27dp of even vertical padding.
    Column(
        modifier = Modifier.width(280.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 27.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            Image(
                painter = painterResource(Res.drawable.errorIcon),
                contentDescription = null,
                modifier = Modifier.size(23.dp),
                contentScale = ContentScale.FillBounds,
            )
            Text(
                text = stringResource(Res.string.afterPayFail),
                modifier = Modifier.padding(start = 10.dp),
                color = MaterialTheme.colors.textPrimary,
                fontSize = 16.sp,
            )
        }
        // Confirm in the failed state forwards to the view model's onConfirm through
        // onFailedRetry.
        singleButtonView(label = stringResource(Res.string.confirm), onClick = {onFailedRetry(vm,navigator)})
    }
}

/**
 * Non-composable bridge used only by the failed view's button.
 */
private fun onFailedRetry(vm: PayLaterDialogViewModel,navigator: Navigator){
    vm.onConfirm(navigator)
}

/**
 * The whole full-width, 55dp-high box is the click target, not just the label. The 0.5dp divider
 * is a Spacer pinned to the top edge, drawn over the box's own area rather than added above it.
 */
@Composable
private fun singleButtonView(label:String,onClick:() -> Unit){
    Box(
        modifier = Modifier.fillMaxWidth().height(55.dp).clickableNoIndication(onClick),
    ){
        // top divider line
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(MaterialTheme.colors.dividerColor)
                .align(Alignment.TopStart),
        )
        Text(
            text = label,
            modifier = Modifier.align(Alignment.Center),
            color = MaterialTheme.colors.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }

}

/**
 * Labels are fixed here as cancel and confirm; callers supply only the two actions. The 55dp
 * height includes the 0.5dp top divider, so the row below gets the remaining 54.5dp.
 */
@Composable
private fun doubleButtonView(primary:() -> Unit, secondary:() -> Unit){
    Column(
        modifier = Modifier.fillMaxWidth().height(55.dp),
    ){
        // top divider line
        Spacer(
            modifier = Modifier.fillMaxWidth().height(0.5.dp).background(MaterialTheme.colors.dividerColor),
        )
        Row(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Equal weights split the width left after the 0.5dp vertical divider. Inside a 280dp
            // dialog, each half is 139.75dp wide and clickable across its full height.
            Box(
                modifier = Modifier.weight(1f).fillMaxHeight().clickableNoIndication(primary),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(Res.string.cancel),
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colors.textPrimary,
                    fontSize = 20.sp,
                )
            }
            // vertical divider between the two buttons
            Spacer(
                modifier = Modifier.fillMaxHeight().width(0.5.dp).background(MaterialTheme.colors.dividerColor),
            )
            // This half mirrors the left one, except its confirm label is bold.
            Box(
                modifier = Modifier.weight(1f).fillMaxHeight().clickableNoIndication(secondary),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(Res.string.confirm),
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colors.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }

}
