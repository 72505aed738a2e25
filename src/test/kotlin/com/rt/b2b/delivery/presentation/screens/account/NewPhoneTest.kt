/*
 * Changes driver1's phone number from the person info screen. The base class opens that screen and
 * types the new number. One case completes the change with the SMS code from the server's state.
 * The other stops the server before the code request and expects the connection failure to be
 * shown.
 */
package com.rt.b2b.delivery.presentation.screens.account

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host
import stubs.server.StubServer

/** Changing the phone number from the person info screen; one class per case. */
@RunWith(RobolectricTestRunner::class)
abstract class NewPhoneJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    protected lateinit var server: StubServer

    @After
    fun stop() = Host.stop(server)

    /**
     * Starts the server, signs in and opens the phone screen through the center tab and the user
     * name, then types the new number into the first field.
     */
    protected fun enterNewPhone() {
        server = Host.startServer()
        Host.signIn(compose)
        compose.onAllNodes(hasText("我的")).onLast().performClick() // the center tab
        Host.settle(compose)
        compose.onNode(hasText("driver1")).performClick()
        Host.settle(compose)
        compose.onNode(hasText("手机号码")).performClick()
        Host.settle(compose)
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("13900001111")
    }
}

class NewPhoneTest : NewPhoneJobTest() {
    @Test
    fun smsCodeToTheNewPhoneChangesTheServersPhone() {
        enterNewPhone()
        compose.onNode(hasText("获取验证码")).performClick()
        // Sent once the code is on the server and the link counts down.
        compose.waitUntil(30_000) { compose.mainClock.advanceTimeBy(100); server.state.lastSmsCode("driver1") != null && "获取验证码" !in Host.texts(compose) }
        // The second field takes the code, read from the server's state for driver1.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(server.state.lastSmsCode("driver1")!!)
        compose.onAllNodes(hasText("更换手机号码"))[1].performClick() // title, then the button
        Host.settle(compose)
        // Once the button is pressed, the server holds the new number for driver1.
        assertEquals("13900001111", server.state.users["driver1"]!!.phone)
    }
}

class NewPhoneFailureTest : NewPhoneJobTest() {
    @Test
    fun aCodeRequestThatCannotReachTheServerShowsWhy() {
        enterNewPhone()
        // The server is stopped before the code request, so that request is the one that fails.
        server.stop()
        compose.onNode(hasText("获取验证码")).performClick()
        Host.settle(compose)
        assertTrue(Host.seen.toString(), Host.sawConnectFailure())
    }
}
