/*
 * Signs in with a wrong password by hand instead of through Host.signIn. That method's final
 * settle advances the clock in 500 ms steps for up to 8 s, which is long enough for a snackbar
 * shown for a few seconds to disappear before it is checked.
 */
package unnamed

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class SnackbarTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aBusinessErrorShowsTheServersTextInTheSnackbar() {
        val server = Host.startServer()
        try {
            Host.launch()
            Host.settle(compose)
            compose.onNode(hasText("同意")).performClick()
            Host.settle(compose)
            val fields = compose.onAllNodes(hasSetTextAction())
            fields[0].performTextInput("driver1")
            fields[1].performTextInput("000000")
            compose.onNode(hasText("Login")).performClick()
            // The server answers 3002 "密码错误"; the snackbar shows it for a few seconds.
            compose.waitUntil(30_000) { compose.mainClock.advanceTimeBy(100); "密码错误" in Host.texts(compose) }
        } finally {
            Host.stop(server)
        }
    }
}
