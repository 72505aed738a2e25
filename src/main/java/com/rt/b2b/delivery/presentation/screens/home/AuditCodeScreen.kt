/*
 * Shows a Code128 barcode of the view model's pick-up code on a panel, with a refresh button under
 * it and a message icon with a count badge in the title bar. On first composition a LaunchedEffect
 * asks the view model to refresh the code and load the message count. After that the screen only
 * reads view-model state (pickUpCode, messageText, isLoading) and redraws when it changes. The
 * refresh throttle keeps its timestamp in vm.lastRefreshTime, which the button both reads and
 * writes. Tapping the message icon pushes MessageScreen onto the Voyager navigator.
 */
package com.rt.b2b.delivery.presentation.screens.home

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.account.MessageScreen
import app.strings.Res
import app.strings.auditCodeRefresh
import app.strings.auditCodeTitle
import app.strings.news
import app.strings.refreshBlack
import theme.badgeColor
import theme.borderColor
import theme.labelColor
import theme.pageBackground
import theme.panelColor
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import io.github.alexzhirkevich.qrose.oned.BarcodeType
import io.github.alexzhirkevich.qrose.oned.rememberBarcodePainter
import kotlinx.datetime.Clock

class AuditCodeScreen : BDAppScreen() {

    @Composable
    override fun Content() {
        // The status bar is set to white before the page is drawn.
        ChangeStatusBarColors(Color.White)
        mainContent()
    }


    @Composable
    fun mainContent(vm: AuditCodeViewModel = koinScreenModel()) {
        // A Unit key makes this effect run once per entry into composition, not on every
        // recomposition, so the code and the count are fetched only when the screen appears.
        LaunchedEffect(Unit) {
            vm.refreshCode()
            vm.loadMessageCount()
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.pageBackground),
        ) {
            // TitleBarContent hands its trailing slot a Modifier, and that Modifier is passed on
            // to messageButton as its base.
            TitleBarContent(
                title = stringResource(Res.string.auditCodeTitle),
                height = 50.dp,
                trailing = {
                    messageButton(vm, it)
                },
            )
            // The inner column scrolls, so the 335 dp panel and the button stay reachable on short
            // screens.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                codeView(vm)
                refreshButton(vm, Modifier.align(Alignment.End))
            }
        }
        // The loading view is emitted after the page column and is shown only while vm.isLoading
        // is true.
        if (vm.isLoading) {
            LoadingView()
        }

    }

    @Composable
    fun codeView(vm: AuditCodeViewModel) {
        Box(
            modifier = Modifier
                .padding(top = 35.dp)
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .height(335.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(MaterialTheme.colors.panelColor),
            contentAlignment = Alignment.Center,
        ) {
            // With no code the panel stays an empty rounded box.
            if (vm.pickUpCode != null) {
                // FillBounds stretches the barcode to the full width and 175 dp height without
                // keeping its aspect ratio.
                Image(
                    painter = rememberBarcodePainter(vm.pickUpCode ?: "", BarcodeType.Code128),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(15.dp)
                        .fillMaxWidth()
                        .height(175.dp),
                    contentScale = ContentScale.FillBounds
                )
            }
        }

    }

    @Composable
    fun refreshButton(vm: AuditCodeViewModel, modifier: Modifier) {
        // angle counts accepted taps downward and the target is angle × 360. For example 0 becomes
        // -1, so the target goes from 0 to -360, and -1 becomes -2, so it goes from -360 to -720.
        // Each tap therefore animates one full counter-clockwise turn over 800 ms and never snaps
        // back.
        var angle by remember { mutableStateOf(0f) }
        val animateAngle by animateFloatAsState(
            targetValue = angle * 360f,
            animationSpec = tween(durationMillis = 800, easing = LinearOutSlowInEasing)
        )
        Row(
            modifier = modifier
                .padding(top = 35.dp, end = 22.dp)
                .width(83.dp)
                .height(34.dp)
                .border(0.5.dp, MaterialTheme.colors.borderColor, RoundedCornerShape(17.dp))
                .clickableNoIndication {
                    val current = Clock.System.now().toEpochMilliseconds()
                    // vm.lastRefreshTime is in epoch milliseconds, the same unit as current.
                    val elapsed = current - vm.lastRefreshTime
                    // Ignores taps within 800 ms of the last refresh; a clock that went back is let through
                    if (elapsed < 0 || elapsed > 800) {
                        angle -= 1
                        vm.refreshCode()
                        // The timestamp is stored when the refresh is requested, not when it
                        // finishes. If a tap at 1000 is accepted, a tap at 1500 is ignored because
                        // only 500 ms have passed, and a tap at 1900 is accepted because 900 ms
                        // have passed.
                        vm.lastRefreshTime = current
                    }
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The rotation is driven by the animated value, so the icon turns smoothly toward the
            // target instead of jumping to it.
            Image(
                painter = painterResource(Res.drawable.refreshBlack),
                contentDescription = null,
                modifier = Modifier
                    .width(16.dp)
                    .height(17.dp)
                    .rotate(animateAngle),
                contentScale = ContentScale.FillBounds
            )
            Text(
                text = stringResource(Res.string.auditCodeRefresh),
                modifier = Modifier.padding(start = 5.dp),
                color = MaterialTheme.colors.labelColor,
                fontSize = 13.sp
            )

        }

    }


    @Composable
    fun messageButton(vm: AuditCodeViewModel, modifier: Modifier, navigator: Navigator = LocalNavigator.currentOrThrow) {
        Box(
            modifier = modifier
                .padding(end = 5.dp)
                .width(37.dp)
                .height(30.dp)
                .clickableNoIndication { navigator.push(MessageScreen()) }
        ) {
            Image(
                painter = painterResource(Res.drawable.news),
                contentDescription = null,
                modifier = Modifier
                    .width(21.dp)
                    .height(20.dp)
                    .align(Alignment.Center),
                contentScale = ContentScale.FillBounds
            )
            // The badge shows only when messageText is not empty. It is a fixed 22 dp wide,
            // centred, and pinned to the top-end corner of the 37 × 30 box, so it overlaps the
            // icon's corner.
            if (vm.messageText.isNotEmpty()) {
                Text(
                    text = vm.messageText,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .width(22.dp)
                        .background(MaterialTheme.colors.badgeColor, RoundedCornerShape(8.dp)),
                    color = MaterialTheme.colors.panelColor,
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 13.sp
                )
            }
        }
    }
}
