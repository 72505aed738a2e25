/*
 * Draws a fixed-height title bar that layers up to four children in one box: an optional back icon
 * at the start, a one-line centred title, an optional trailing slot at the end and an optional
 * bottom divider. The back icon runs the caller's onBack handler when one is given and otherwise
 * pops the navigator. The box stacks its children in declaration order, so the divider is drawn
 * over everything else.
 */
package com.rt.b2b.delivery.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

import org.jetbrains.compose.resources.painterResource

import app.strings.Res
import app.strings.menuBack

import theme.dividerLine
import theme.titleBackground
import theme.titleText

/**
 * The navigator default reads LocalNavigator.currentOrThrow on every call, even when onBack is
 * supplied, so a caller with no navigator in scope must pass one explicitly. The startPadding
 * default of 42dp matches the icon's 12dp start padding plus its 30dp size.
 */
@Composable
fun TitleBarContent(
    title: String,
    showNavIcon: Boolean = true,
    onBack: (() -> Unit)? = null,
    showDivider: Boolean = true,
    startPadding: Dp = if (showNavIcon) 42.dp else 0.dp,
    height: Dp = 44.dp,
    trailing: (@Composable (Modifier) -> Unit)? = null,
    navigator: Navigator = LocalNavigator.currentOrThrow
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(MaterialTheme.colors.titleBackground),
        contentAlignment = Alignment.CenterStart
    ) {
        if (showNavIcon) {
            // The clickable modifier comes after the 6dp vertical padding, so the tap area is the
            // inset 30x18dp region rather than the full 30dp square. Indication is null, so a tap
            // shows no ripple.
            Image(
                painter = painterResource(Res.drawable.menuBack),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(30.dp)
                    .padding(vertical = 6.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            // Without a custom back handler the navigator pops the current screen
                            onBack?.invoke() ?: navigator.pop()
                        }
                    ),
                contentScale = ContentScale.Inside
            )
        }

        // The same padding is applied on both sides, so the centred title stays centred across the
        // whole bar. With the default 42dp it clears the back icon on the left and leaves matching
        // room on the right, where a trailing child can sit. Long titles are cut to one line with
        // an ellipsis.
        Text(
            modifier = Modifier
                .padding(horizontal = startPadding)
                .fillMaxWidth(),
            text = title,
            color = MaterialTheme.colors.titleText,
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The trailing slot receives a modifier already aligned to the end edge, and it only takes
        // effect if the caller applies it to its root element.
        trailing?.invoke(Modifier.align(Alignment.CenterEnd))
        if (showDivider) {
            // The divider is 0.5dp tall and pinned to the bottom edge of the bar, so it adds no
            // height to the layout.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .align(Alignment.BottomStart)
                    .background(color = MaterialTheme.colors.dividerLine)
            )
        }
    }
}
