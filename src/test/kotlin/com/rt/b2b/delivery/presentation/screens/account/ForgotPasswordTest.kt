package com.rt.b2b.delivery.presentation.screens.account

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: StubServer

    @After
    fun stop() = Host.stop(server)

    @Test
    fun nameThenSmsCodeThenNewPasswordChangesTheServersPassword() {
        server = Host.startServer()
        Host.launch()
        Host.settle(compose)
        compose.onNode(hasText("同意")).performClick()
        Host.settle(compose)
        compose.onNode(hasText("实名验证")).performClick() // the login screen's forgot link
        Host.settle(compose)
        compose.onNode(hasSetTextAction()).performTextInput("driver2")
        compose.onAllNodes(hasText("实名验证"))[1].performClick() // title, then the button
        Host.settle(compose)
        compose.onNode(hasText("获取验证码")).performClick()
        // Sent once the code is on the server and the link counts down.
        compose.waitUntil(30_000) { compose.mainClock.advanceTimeBy(100); server.state.lastSmsCode("driver2") != null && "获取验证码" !in Host.texts(compose) }
        compose.onNode(hasSetTextAction()).performTextInput(server.state.lastSmsCode("driver2")!!)
        compose.onNode(hasText("下一步")).performClick()
        Host.settle(compose)
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("qw12er")
        fields[1].performTextInput("qw12er")
        compose.onNode(hasText("Submit")).performClick()
        Host.settle(compose)
        assertEquals("qw12er", server.state.users["driver2"]!!.password)
        assertTrue(Host.texts(compose).contains("Login")) // back on the login screen
    }
}
