/*
 * Walks the forgot-password flow from the login screen's link for driver2: name check, SMS code,
 * then the new password twice. The abstract base holds the steps in the order the screens need
 * them. Each failure case stops the server right before the step under test, so every earlier step
 * still succeeds and only that step's request fails.
 */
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

/** The forgot-password flow, from the login screen's link; one class per case. */
@RunWith(RobolectricTestRunner::class)
abstract class ForgotPasswordJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    protected lateinit var server: StubServer

    @After
    fun stop() = Host.stop(server)

    /**
     * Starts the server and launches the app without signing in, then accepts the agreement that
     * opens first and types the name.
     */
    protected fun enterName() {
        server = Host.startServer()
        Host.launch()
        Host.settle(compose)
        compose.onNode(hasText("同意")).performClick()
        Host.settle(compose)
        compose.onNode(hasText("实名验证")).performClick() // the login screen's forgot link
        Host.settle(compose)
        compose.onNode(hasSetTextAction()).performTextInput("driver2")
    }

    protected fun checkName() {
        // Index 1 is the button, because the screen title carries the same text.
        compose.onAllNodes(hasText("实名验证"))[1].performClick() // title, then the button
        Host.settle(compose)
    }

    protected fun enterSmsCode() {
        compose.onNode(hasText("获取验证码")).performClick()
        // Sent once the code is on the server and the link counts down.
        compose.waitUntil(30_000) { compose.mainClock.advanceTimeBy(100); server.state.lastSmsCode("driver2") != null && "获取验证码" !in Host.texts(compose) }
        // The code is read from the server's state, as the user would read it from the SMS.
        compose.onNode(hasSetTextAction()).performTextInput(server.state.lastSmsCode("driver2")!!)
        compose.onNode(hasText("下一步")).performClick()
        Host.settle(compose)
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("qw12er")
        // Both fields take the same new password, so it passes any match between them.
        fields[1].performTextInput("qw12er")
    }

    /** A step whose request can't reach the server shows why. */
    protected fun assertConnectFailureShown() =
        assertTrue(Host.seen.toString(), Host.sawConnectFailure())
}

/**
 * Runs every step and submits. The server then holds the new password, and the app returns to the
 * login screen.
 */
class ForgotPasswordTest : ForgotPasswordJobTest() {
    @Test
    fun nameThenSmsCodeThenNewPasswordChangesTheServersPassword() {
        enterName()
        checkName()
        enterSmsCode()
        compose.onNode(hasText("Submit")).performClick()
        Host.settle(compose)
        assertEquals("qw12er", server.state.users["driver2"]!!.password)
        assertTrue(Host.texts(compose).contains("Login")) // back on the login screen
    }
}

/**
 * Stops the server after the name is typed, so the name check is the first request that fails.
 */
class VerifyNameFailureTest : ForgotPasswordJobTest() {
    @Test
    fun nameCheckThatCannotReachTheServerShowsWhy() {
        enterName()
        server.stop()
        checkName()
        assertConnectFailureShown()
    }
}

/**
 * Stops the server after the name check, so the code request is the first that fails.
 */
class VerifyCodeFailureTest : ForgotPasswordJobTest() {
    @Test
    fun codeRequestThatCannotReachTheServerShowsWhy() {
        enterName()
        checkName()
        server.stop()
        compose.onNode(hasText("获取验证码")).performClick()
        Host.settle(compose)
        assertConnectFailureShown()
    }
}

/**
 * Stops the server once the new password is typed, so only the final submit fails.
 */
class NewPwdFailureTest : ForgotPasswordJobTest() {
    @Test
    fun passwordChangeThatCannotReachTheServerShowsWhy() {
        enterName()
        checkName()
        enterSmsCode()
        server.stop()
        compose.onNode(hasText("Submit")).performClick()
        Host.settle(compose)
        assertConnectFailureShown()
    }
}
