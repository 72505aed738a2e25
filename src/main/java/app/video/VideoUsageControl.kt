/*
 * Tracks a usage count in an AtomicInteger, so reads and resets need no lock; reset sets it back
 * to zero and getUsage returns the current value.
 */
package app.video

import androidx.camera.core.j1_2
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

class VideoUsageControl(
    private val executor: Executor
)  {

    private val usageCount = AtomicInteger(0)

    fun reset() {
        usageCount.set(0)
        j1_2.a("VideoUsageControl", "resetDirectly: mVideoUsage reset!")
    }

    fun getUsage() : Int {
        return usageCount.get()
    }
}
