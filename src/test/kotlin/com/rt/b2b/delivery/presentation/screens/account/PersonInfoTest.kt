/*
 * Signs in as driver1, opens the "我的" tab and the driver1 row, and checks that the phone number
 * held in the server's user data is on screen. It then logs out through the confirm dialog and
 * expects the login screen plus a cleared token on the server side. The server is kept in a field
 * so that the @After method can stop it, and Koin with it, after the test.
 */
package com.rt.b2b.delivery.presentation.screens.account

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.host.Host
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp") // a phone tall enough for the logout button
class PersonInfoTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: StubServer

    @After
    fun stop() = Host.stop(server)

    @Test
    fun centerUserRowShowsTheServersInfoAndLogoutReturnsToLogin() {
        server = Host.startServer()
        Host.signIn(compose)
        compose.onAllNodes(hasText("我的")).onLast().performClick() // the center tab
        Host.settle(compose)
        compose.onNode(hasText("driver1")).performClick()
        Host.settle(compose)
        assertTrue(Host.texts(compose).contains(server.state.users["driver1"]!!.phone))
        compose.onNode(hasText("退出登录")).performClick()
        Host.settle(compose)
        compose.onNode(hasText("确定")).performClick()
        Host.settle(compose)
        assertTrue(Host.texts(compose).contains("Login"))
        // The token is gone only if the confirmed logout reached the server, not just the local
        // screen.
        assertNull(server.state.users["driver1"]!!.token)
    }
}
