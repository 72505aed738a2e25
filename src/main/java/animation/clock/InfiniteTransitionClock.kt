package animation.clock

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.ui.tooling.animation.e_2
import animation.state.TimeState

/**
 * Clock of an infinite transition. Its duration is calculated as the longest
 * iteration (start to end) of the existing child animations, or the provided
 * duration if that is longer.
 */
internal class InfiniteTransitionClock(
    private val clockSource: e_2,
    private val durationProvider: () -> Long
) : AnimationClock {
    private var timeState = TimeState(0, 0)

    override val durationMillis: Long
        get() {
            return maxOf(transitionDuration, durationProvider())
        }

    val clock: e_2
        get() = clockSource

    /**
     * Calculate duration of each transition,
     * and find the longest child transition's duration.
     */
    val transitionDuration: Long
        get() {
            // With no child animations maxOrNull is null and the result falls back to 0.
            return (clock.b().g()
                .map { getIterationDuration(it) }
                .maxOrNull() ?: 0L).fromClockTime()
        }

    private fun <T> getIterationDuration(
        animation: InfiniteTransition.TransitionAnimationState<T, *>
    ): Long {
        val spec = animation.e() as InfiniteRepeatableSpec<T>
        // Reverse plays each iteration forward and back, so the second term counts twice.
        val numIterations: Int = if (spec.g() == RepeatMode.Reverse) 2 else 1
        val transitionDurationMs = spec.f().a(animation.q()).let {
            // For example, d() = 100 and g() = 300 under Reverse gives 100 + 300 * 2 = 700.
            it.d().toLong() + it.g() * numIterations
        }
        return transitionDurationMs.toClockTime()
    }
}
