/*
 * Draws round 60dp action buttons for the camera screen: a circle filled with the theme's button
 * background, with its content centered and reacting to clicks only when enabled. The icon
 * overload wraps a white 34dp icon as content and forwards to the content overload, which builds
 * the modifier chain and the Box.
 */
package camera

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import theme.buttonBackground

@Composable
fun CircularButton(
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) = CircularButton(
    content = {
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = Modifier.size(34.dp),
            tint = Color.White
        )
    },
    modifier = modifier,
    enabled = enabled,
    onClick = onClick
)

@Composable
fun CircularButton(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Size and clip come before background so the fill is circular; the caller's modifier comes
    // first in the chain.
    var baseModifier = modifier
        .size(60.dp)
        .clip(CircleShape)
        .background(MaterialTheme.colors.buttonBackground)

    if (enabled) {
        // When disabled, no clickable is added at all, so the button shows no ripple and ignores
        // taps.
        baseModifier = baseModifier.clickable { onClick() }
    }

    Box(modifier = baseModifier, contentAlignment = Alignment.Center, content = { content() })
}
