/*
 * Drives the app's first run through the UI against the stub server. It accepts the consent
 * prompt, signs in as driver1 and checks the driver's name and order counts on the home screen.
 * stop shuts the server down after each test.
 */
package com.rt.b2b.delivery

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: StubServer

    @After
    fun stop() = Host.stop(server)

    @Test
    fun consentThenSignInReachesHomeWithTheDriversCounts() {
        server = Host.startServer()
        Host.launch()
        Host.settle(compose)
        compose.onNode(hasText("同意")).performClick()
        Host.settle(compose)
        // The first two text-input nodes on screen are taken as the user name and password fields,
        // in that order.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("driver1")
        fields[1].performTextInput("123456")
        compose.onNode(hasText("Login")).performClick()
        Host.settle(compose)
        val home = Host.texts(compose)
        assertTrue(home.contains("张三"))
        // driver1 has three orders waiting pickup and two taken (stubs/server/data.json).
        assertEquals("3", home[home.indexOf("待取货") - 1])
        assertEquals("2", home[home.indexOf("待配送") - 1])
        // The server's JSON replies name their charset; they are still JSON.
        assertFalse("服务器异常" in Host.seen)
    }
}
