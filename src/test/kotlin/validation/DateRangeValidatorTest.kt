/*
 * Checks DateRangeValidator.check both through its return value and through the toast event it
 * puts on the app's event bus. Each failing case is expected to send its own order or limit
 * message.
 */
package validation

import app.ui.core.ShowToastEvent
import com.rt.b2b.delivery.presentation.di.getEventBus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateRangeValidatorTest {
    /**
     * Waits at most 2 s for the next ShowToastEvent; if a failing check sent nothing, this throws
     * a timeout.
     */
    private fun shown(): String? = runBlocking { withTimeout(2000) { getEventBus().receiveAsFlow(ShowToastEvent).first().message } }

    private fun check(start: String, end: String, max: Int, tag: String) = DateRangeValidator.check(start, end, max, "order $tag", "limit $tag")

    // One test: the real App (its Koin and event bus) starts once per class.
    @Test
    fun aRangeMustBeInOrderAndWithinTheLimitBothEndsCounted() {
        assertTrue(check("2024-03-01", "2024-03-01", 7, "a"))
        // This range is seven days counting both ends: five at the end of a 29-day February plus
        // two in March, which is exactly the limit of 7.
        assertTrue(check("2024-02-25", "2024-03-02", 7, "b"))
        assertFalse(check("2024-03-02", "2024-03-01", 7, "c"))
        assertEquals("order c", shown())
        // A month or day without its leading zero is expected to be rejected with the order
        // message.
        assertFalse(check("2024-3-1", "2024-03-01", 7, "d"))
        assertEquals("order d", shown())
        assertFalse(check("2024-02-24", "2024-03-02", 7, "e"))
        assertEquals("limit e", shown())
    }
}
