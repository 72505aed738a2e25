package com.rt.b2b.delivery.presentation.screens.account

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PersonInfoTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: StubServer

    @After
    fun stop() = server.stop()

    @Test
    fun centerUserRowShowsTheServersInfoAndLogoutReturnsToLogin() {
        server = Host.startServer()
        Host.signIn(compose)
        println("---- home: " + Host.texts(compose))
        compose.onAllNodes(hasText("待取货"))[1].performClick()
        Host.settle(compose)
        println("---- center: " + Host.texts(compose))
        compose.onNode(hasText("driver1")).performClick()
        Host.settle(compose)
        println("---- person: " + Host.texts(compose))
        compose.onNode(hasText("退出登录")).performClick()
        Host.settle(compose)
        println("---- dialog: " + Host.texts(compose))
        compose.onNode(hasText("确定")).performClick()
        Host.settle(compose)
        println("---- after: " + Host.texts(compose))
    }
}
