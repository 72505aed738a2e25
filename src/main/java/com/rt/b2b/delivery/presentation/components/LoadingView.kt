/*
 * Shows a spinning loading indicator, either in place with LoadingView or inside a dialog the user
 * cannot dismiss with LoadingDialog. An infinite transition turns an 18dp image through a full
 * circle each second. The indicator sits centred in a 42dp rounded box. When visible is true, a
 * full-size layer consumes every pointer event, so touches do not reach the content underneath.
 */
package com.rt.b2b.delivery.presentation.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.jetbrains.compose.resources.painterResource
import app.strings.Res
import app.strings.loadingCircle
import theme.bgLoadingCircle

@Composable
fun LoadingDialog(
    visible: Boolean = true
) {
    // The dialog stays on screen until the caller removes LoadingDialog from composition, because
    // back press, outside taps and onDismissRequest do nothing.
    Dialog(
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        onDismissRequest = {}
    ) {
        // LoadingDialog defaults visible to true while LoadingView defaults it to false, so the
        // dialog blocks touches by default.
        LoadingView(
            visible = visible
        )
    }
}

@Composable
fun LoadingView(
    visible: Boolean = false
) {
    // The angle grows linearly, so at 250ms it is 90°. Restart jumps from 360° back to 0°, which
    // is the same angle, so the spin shows no jump.
    val rotation by rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            tween(1000, easing = LinearEasing),
            RepeatMode.Restart,
        ),
    )

    // visible only controls input blocking; the spinner is drawn in both cases.
    val modifier = if (visible) {
        // The Unit key starts the pointer coroutine once, and recomposition does not restart it.
        Modifier.fillMaxSize().pointerInput(Unit) {
            awaitPointerEventScope {
                // The loop never breaks; it ends only when the modifier leaves composition and its
                // coroutine is cancelled.
                while (true) {
                    // 等待指针事件
                    val event = awaitPointerEvent()

                    // 消耗所有触摸输入
                    event.changes.forEach { pointerInputChange ->
                        pointerInputChange.consume()
                    }
                }
            }
        }
    } else {
        // With no pointer handler, this box consumes no touches.
        Modifier.fillMaxSize()
    }

    Box(
        modifier,
        contentAlignment = Alignment.Center,
    ) {
        Box(
            Modifier.size(42.dp).clip(RoundedCornerShape(10.dp)).background(
                MaterialTheme.colors.bgLoadingCircle
            ), contentAlignment = Alignment.Center
        ) {
            // rotationZ rotates only the drawn layer, so layout and size stay fixed while it
            // spins.
            Image(
                painter = painterResource(resource = Res.drawable.loadingCircle),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.size(18.dp).graphicsLayer(rotationZ = rotation),
            )
        }
    }
}
