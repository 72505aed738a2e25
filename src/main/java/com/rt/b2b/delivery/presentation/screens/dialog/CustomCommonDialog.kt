/*
 * Builds a modal Compose dialog: a rounded card with caller-supplied content above an optional row
 * of up to two text buttons. showCommonDialog fills the content slot with an optional title and
 * message and passes every dismiss and button setting unchanged to CustomCommonDialog.
 * CustomCommonDialog wraps the card in a platform Dialog and places the button row after the
 * content, so the buttons sit at the bottom. An empty string means "absent": an empty title,
 * message or button text removes that element.
 */
package com.rt.b2b.delivery.presentation.screens.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import theme.backgroundColor
import theme.dividerColor
import theme.textColor

/**
 * These do-nothing functions are the default values of the callback parameters, so a caller can
 * leave out any callback.
 */
private fun noOpFirstAction() = Unit

private fun noOpSecondAction() = Unit

private fun noOpThirdAction() = Unit

private fun noOpPrimaryAction() = Unit

private fun noOpSecondaryAction() = Unit

private fun noOpTertiaryAction() = Unit

@Composable
fun showCommonDialog(
    modifier: Modifier = Modifier,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = false,
    onDismissRequest: () -> Unit = ::noOpPrimaryAction,
    firstAction: () -> Unit = ::noOpSecondaryAction,
    title: String = "",
    message: String = "",
    firstText: String = "",
    secondAction: () -> Unit = ::noOpTertiaryAction,
    secondText: String = ""
) = CustomCommonDialog(
    modifier = modifier,
    dismissOnBackPress = dismissOnBackPress,
    dismissOnClickOutside = dismissOnClickOutside,
    onDismissRequest = onDismissRequest,
    firstAction = firstAction,
    firstText = firstText,
    secondAction = secondAction,
    secondText = secondText
) {
    // The title is limited to one line with an ellipsis, so a long title is cut off rather than
    // wrapping onto more lines.
    if (title.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 25.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = title,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.textColor,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1)
        }
    }

    // The message has no line limit and grows with its text, with 20dp above and below it before
    // the buttons.
    if (message.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 10.dp, top = 20.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = message,
                color = MaterialTheme.colors.textColor,
                fontSize = 16.sp)
        }
    }
}

@Composable
fun CustomCommonDialog(
    modifier: Modifier = Modifier,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = false,
    onDismissRequest: () -> Unit = ::noOpFirstAction,
    firstAction: () -> Unit = ::noOpSecondAction,
    firstText: String = "",
    secondAction: () -> Unit = ::noOpThirdAction,
    secondText: String = "",
    content: @Composable () -> Unit,
) {

    // Dialog calls onDismissRequest on a back press or an outside tap only when the matching
    // DialogProperties flag is true. With the defaults, back press dismisses and outside taps do
    // not. The dialog stays on screen while it is composed, so the callback must stop composing
    // it.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside
        )
    ) {
        // The caller's modifier is applied before the width, clip and background. Because clip
        // comes before background, the background is drawn inside the 10dp rounded corners.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colors.backgroundColor),
                    verticalArrangement = Arrangement.Top
        ) {

            // The content is composed before the button row, so the buttons always come last in
            // the column.
            content.invoke()

            cancelConfirmButtons(
                firstAction = firstAction,
                firstText = firstText,
                secondAction = secondAction,
                secondText = secondText
            )

        }
    }
}

/**
 * Draws nothing when both texts are empty. Otherwise it draws a 0.5dp divider and then a 55dp-high
 * row holding one box for each non-empty text.
 */
@Composable
private fun cancelConfirmButtons(
    firstAction: () -> Unit,
    firstText: String,
    secondAction: () -> Unit,
    secondText: String,
) {
    if (firstText.isNotEmpty() || secondText.isNotEmpty()) {
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(MaterialTheme.colors.dividerColor))
        Row(
            modifier = Modifier.fillMaxWidth().height(55.dp),
            horizontalArrangement = Arrangement.Start
        ) {

            // Each button box has weight 1f, so two buttons split the row width equally and a
            // single button fills the whole row. For example, with only secondText "OK", one box
            // spans the full width.
            if (firstText.isNotEmpty()) {
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .clickableNoIndication { firstAction.invoke() }) {
                    Text(
                        text = firstText,
                        modifier = Modifier.align(Alignment.Center),
                        color = MaterialTheme.colors.textColor,
                        fontSize = 20.sp,
                    )
                }

                // A vertical 0.5dp divider follows the first button and separates it from the
                // second.
                Spacer(modifier = Modifier
                    .fillMaxHeight()
                    .width(0.5.dp)
                    .background(MaterialTheme.colors.dividerColor))
            }
            // The second button is checked on its own, independent of the first, and uses the same
            // full-height, weighted box layout.
            if (secondText.isNotEmpty()) {
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .clickableNoIndication { secondAction.invoke() }) {
                    Text(
                        text = secondText,
                        modifier = Modifier.align(Alignment.Center),
                        color = MaterialTheme.colors.textColor,
                        fontSize = 20.sp
                    )
                }
            }
        }
    }
}
