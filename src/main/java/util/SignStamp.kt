package util

import kotlinx.datetime.Clock

/**
 * Time stamp sent with a sign-state upload: the current time in epoch milliseconds, as text.
 */
object SignStamp {
    fun current(): String = Clock.System.now().toEpochMilliseconds().toString()
}
