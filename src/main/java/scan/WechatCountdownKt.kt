/*
 * Shows a number that counts down linearly from a given count of seconds to zero.
 * WechatCountdownScreen animates an Int in milliseconds from seconds*1000 to 0. Each frame's value
 * goes to AnimationElapsedTime, which splits it into hours, minutes and seconds.
 */
package scan

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import theme.primaryText

@Composable
fun WechatCountdownScreen(
    seconds: Int,
    onTick: ((Int) -> Unit)? = null,
) {
    // The state starts at the full count, so animateIntAsState starts at that value instead of
    // animating up to it.
    val elapsedSeconds = remember { mutableStateOf(seconds) }
    val elapsedMillis = elapsedSeconds.value * 1000

    // For example, a seconds value of 30 animates 30000 to 0 over 30000 ms. onTick gets the end
    // value, 0, once when the animation finishes, not once per second.
    val animatedSeconds by animateIntAsState(
        targetValue = elapsedMillis,
        animationSpec = tween(
            durationMillis = seconds * 1000,
            easing = LinearEasing
        ),
        finishedListener = {
            onTick?.invoke(it)
        }
    )

    // Keyed on Unit, so this runs only on first composition, and a later change to seconds does
    // not restart the countdown.
    DisposableEffect(Unit) {
        // Dropping the target to zero lets the value animate down over the whole duration.
        elapsedSeconds.value = 0
        onDispose {
        }
    }

    Box(
        modifier = Modifier
    ) {
        AnimationElapsedTime(animatedSeconds)
    }
}
@Composable
private fun BoxScope.AnimationElapsedTime(elapsedMillis: Int){
    val totalSeconds = elapsedMillis / 1000
    // Keyed on whole seconds, so the split is redone only when the second changes, not on every
    // frame. For example, 3725000 ms becomes 3725 s, which splits into 1, 2 and 5.
    val wait =  remember(totalSeconds) {
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds / 60) - (hours * 60)
        val seconds = totalSeconds % 60
        Triple(hours, minutes,seconds)
    }
    Row(modifier = Modifier.align(Alignment.Center)) {
        // Hours and minutes are drawn only when nonzero, but seconds are always drawn, so the last
        // frame shows 0.
        if(wait.first>0){
            Text(
                text = wait.first.toString(),
                color = MaterialTheme.colors.primaryText,
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )
        }
        if (wait.second>0) {
            Text(
                text = wait.second.toString(),
                color = MaterialTheme.colors.primaryText,
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )
        }
        Text(
            text = wait.third.toString(),
            color = MaterialTheme.colors.primaryText,
            fontSize = 20.sp,
            textAlign = TextAlign.Center
        )
    }
}
