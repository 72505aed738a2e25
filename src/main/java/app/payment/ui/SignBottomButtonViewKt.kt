/*
 * Draws a full-width, 49 dp bar filled with the theme's buttonColor, with buttonText centred on it
 * in surfaceColor at 18 sp; a tap on the bar calls onClick through clickableNoIndication.
 */
package app.payment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import theme.buttonColor
import theme.surfaceColor

@Composable
internal fun SignBottomButtonView(
    buttonText: String,
    onClick: () -> Unit
) {
    // Height is set before background, so the colour fills exactly the 49 dp box, and the click
    // handler that follows covers that same area.
    Box(
        Modifier.fillMaxWidth().height(49.dp).background(MaterialTheme.colors.buttonColor)
            .clickableNoIndication { onClick() },
        contentAlignment = Alignment.Center
    ) {
        androidx.compose.material.Text(
            buttonText,
            color = MaterialTheme.colors.surfaceColor,
            fontSize = 18.sp
        )
    }
}
