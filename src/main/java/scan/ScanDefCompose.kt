/*
 * Builds a camera-scan overlay in Compose: mask-coloured strips surround a 300 dp tall window that
 * is framed by white corner brackets, and a separate chip shows a spinning icon with a scanning
 * label. ScanContentView stacks a top mask strip, the ScanRectView row and a bottom mask column
 * that fills the remaining height. ScanRectView places 30 dp mask strips on each side of the
 * window and draws ScanMaskLayout under the caller's content. Every mask area uses the theme's
 * scanMaskColor, and the window gets only a gray border, so the window is the only part of the
 * layout left unfilled.
 */
package scan

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rt.b2b.delivery.AppBootstrap

import app.strings.Res
import app.strings.codeScanScanning
import app.strings.scanScanning

import theme.scanChipColor
import theme.scanChipTextColor
import theme.scanMaskColor

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The header lambda is drawn inside the scan window, not above it, while body goes in the bottom
 * mask area and is centred horizontally.
 */
@Composable
fun ScanContentView(
    header: @Composable () -> Unit = {},
    body: @Composable () -> Unit = {}
) {
    Column(modifier = Modifier.fillMaxSize()) {


        // The top strip is 210 dp when AppBootstrap.isSpecialChannel() returns true and 80 dp
        // otherwise, so that result moves the window down or up by 130 dp.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (AppBootstrap.isSpecialChannel()) 210.dp else 80.dp)
                .background(color = MaterialTheme.colors.scanMaskColor)
        )

        ScanRectView { header() }


        // fillMaxHeight takes whatever height the Column has left after the top strip and the 300
        // dp window. For example, on an 800 dp screen with the 80 dp strip, the bottom mask is 800
        // - 80 - 300 = 420 dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(1f)
                .background(color = MaterialTheme.colors.scanMaskColor),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            body()
        }
    }
}

@Composable
fun ScanDefBorderCompose() {
    // Shows only the mask and the framed window, with no header and no body content.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        ScanContentView(
            body = {}
        )

    }
}

/**
 * All three children are 300 dp tall, so the row and the window are always that height, whatever
 * the screen width.
 */
@Composable
fun ScanRectView(
    content: @Composable () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Spacer(
            modifier = Modifier
                .height(300.dp)
                .width(30.dp)
                .background(color = MaterialTheme.colors.scanMaskColor)
        )


        // The weight gives the window all the width left after the two 30 dp strips. A 360 dp wide
        // screen gives a 300 x 300 dp square, and other widths give a rectangle.
        Box(
            modifier = Modifier
                .weight(1f, true)
                .height(300.dp)
                .border(1.dp, Color.Gray),
            contentAlignment = Alignment.Center
        ) {
            // ScanMaskLayout comes first so the caller's content is drawn on top of the corner
            // brackets.
            ScanMaskLayout()
            content()
        }

        Spacer(
            modifier = Modifier
                .height(300.dp)
                .width(30.dp)
                .background(color = MaterialTheme.colors.scanMaskColor)
        )

    }
}

@Composable
fun ScanScanningView() {

    // Endless 0..360 degree rotation of the scanning icon
    val infiniteTransition = rememberInfiniteTransition()
    // The angle runs from 0 to 360 over 1500 ms. LinearOutSlowInEasing makes each turn slow down
    // near its end, and Restart then jumps back to 0. Because 0 and 360 degrees look the same,
    // that jump can't be seen.
    val scanAngle by infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // The chip is a 25 dp tall pill with a 12 dp corner radius, placed 27 dp below whatever sits
    // above it.
    Surface(
        modifier = Modifier
            .padding(top = 27.dp)
            .height(25.dp),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colors.scanChipColor
    ) {

        Row(
            modifier = Modifier
                .padding(start = 11.dp, end = 11.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is rotated by scanAngle on every animation frame. With contentDescription
            // set to null, accessibility services skip it and read only the label.
            Image(
                modifier = Modifier.width(16.dp).height(16.dp).rotate(scanAngle),
                painter = painterResource(Res.drawable.scanScanning),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
            Text(
                text = stringResource(Res.string.codeScanScanning), modifier = Modifier
                    .padding(start = 11.dp),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.scanChipTextColor
            )
        }
    }
}

/**
 * Draws two white lines at each of the four corners of its full-size canvas, one horizontal and
 * one vertical, to form the brackets. Each line is inset by the stroke width from its edge so the
 * 5 px stroke stays inside the canvas.
 */
@Composable
fun ScanMaskLayout() {

    // lineSize and the stroke are raw pixels, not dp, because DrawScope works in pixels. The
    // brackets therefore look shorter and thinner on denser screens.
    val lineSize = 70f


    // Draws the corner brackets of the scan frame
    Canvas(
        modifier = Modifier.fillMaxSize(),
        onDraw = {
            val width = size.width
            val height = size.height

            val stroke = 5f

            drawLine(
                start = Offset(0f, stroke),
                end = Offset(lineSize, stroke),
                color = Color.White,
                strokeWidth = stroke
            )
            drawLine(
                start = Offset(stroke, 0f),
                end = Offset(stroke, lineSize),
                color = Color.White,
                strokeWidth = stroke
            )

            drawLine(
                start = Offset(width - lineSize, stroke),
                end = Offset(width - stroke, stroke),
                color = Color.White,
                strokeWidth = stroke
            )

            drawLine(
                start = Offset(width - stroke, 0f),
                end = Offset(width - stroke, lineSize),
                color = Color.White,
                strokeWidth = stroke
            )


            drawLine(
                start = Offset(stroke, height - stroke),
                end = Offset(lineSize, height - stroke),
                color = Color.White,
                strokeWidth = stroke
            )

            drawLine(
                start = Offset(stroke, height),
                end = Offset(stroke, height - lineSize),
                color = Color.White,
                strokeWidth = stroke
            )


            drawLine(
                start = Offset(width - lineSize, height - stroke),
                end = Offset(width - stroke, height - stroke),
                color = Color.White,
                strokeWidth = stroke
            )

            drawLine(
                start = Offset(width - stroke, height - lineSize),
                end = Offset(width - stroke, height - stroke),
                color = Color.White,
                strokeWidth = stroke
            )
        }
    )
}
