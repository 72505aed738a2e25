/*
 * Draws a shutter-style button: a transparent circle that holds a white outline ring with a
 * smaller solid white disc inside it. Only the inner disc takes clicks.
 */
package camera

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun InstagramCameraButton(
    modifier: Modifier = Modifier,
    size: Dp = 70.dp,
    borderWidth: Dp = 5.dp,
    onClick: () -> Unit
) {
    // With the defaults, size 70 and border 5 give an 80dp outer circle and a 65dp disc; the 5dp
    // border drawn inside the 80dp ring leaves a 2.5dp gap around the disc.
    val outerSize = size + (borderWidth * 2)
    val innerSize = size - (borderWidth * 1 )
    Box(
        modifier = modifier
            .size(outerSize)
            .clip(CircleShape)
            .background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        // Outer ring
        Surface(modifier = Modifier
            .size(outerSize), shape = CircleShape,
            color = Color.Transparent,
            border = BorderStroke(borderWidth, Color.White),
        ) {}
        // Clickable comes after clip, so the touch area and ripple match the disc's circle.
        Box(modifier = Modifier
            .size(innerSize)
            .clip(CircleShape)
            .background(Color.White)
            .clickable { onClick() },)
    }
}
