package params

import kotlinx.datetime.Clock

/**
 * Values a take-state upload carries besides the order: its operate and upload times, the current
 * time in epoch milliseconds as the other uploads send it.
 */
object TakeParamValues {
    fun current(): String = Clock.System.now().toEpochMilliseconds().toString()
}
