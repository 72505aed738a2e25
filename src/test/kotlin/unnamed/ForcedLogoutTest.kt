/*
 * Signs in, then clears driver1's token on the server so that the next request is refused. The
 * expired-login dialog is expected to show and, once confirmed, to give way to the login screen.
 */
package unnamed

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class ForcedLogoutTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aCallAnsweredLoggedOutShowsTheDialogThenTheLoginScreen() {
        val server = Host.startServer()
        try {
            Host.signIn(compose)
            // The token is cleared after sign-in, so sign-in itself succeeds and only a later
            // request meets the missing token.
            server.state.users.getValue("driver1").token = null
            // The server no longer knows the token: the next call (the orders behind the counter) gets 2001.
            compose.onNode(hasText("待配送")).performClick()
            Host.settle(compose)
            assertTrue(Host.texts(compose).contains("登录已过期，请重新登录"))
            compose.onNode(hasText("确定")).performClick()
            Host.settle(compose)
            val login = Host.texts(compose)
            assertTrue(login.contains("Login"))
            // The dialog text must be gone as well, which shows the dialog closed rather than
            // staying over the login screen.
            assertFalse(login.contains("登录已过期，请重新登录"))
        } finally {
            Host.stop(server)
        }
    }
}
