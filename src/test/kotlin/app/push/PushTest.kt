/*
 * Starts the app against the stub server and calls the push listener directly. It checks that a
 * reported client id reaches the identity provider and that tapping a notification starts
 * MainActivity.
 */
package app.push

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.push.manager.PushCallbackManager
import com.rt.b2b.delivery.AppUtils
import com.rt.b2b.delivery.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun thePushTokenReachesTheIdentityProviderAndAClickOpensTheApp() {
        val server = Host.startServer()
        try {
            Host.launch()
            Host.settle(compose)
            // What the push service reports to the receiver MainActivity registered.
            val push = PushCallbackManager.getInstance().listener
            push.onReceiveToken("cid-8f3a")
            // waitUntil polls for up to 30 seconds until the identity provider returns the new id.
            compose.waitUntil(30_000) { AppUtils.getIdentityProvider().getCid() == "cid-8f3a" }
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // Drains the activities started during launch, so the next started activity is the one
            // the click opens.
            generateSequence { app.nextStartedActivity }.toList()
            push.onNotificationClicked("{\"title\":\"新订单\"}")
            compose.waitUntil(30_000) { app.peekNextStartedActivity() != null }
            assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
        } finally {
            // The server is stopped even when an assert or a wait fails.
            Host.stop(server)
        }
    }
}
