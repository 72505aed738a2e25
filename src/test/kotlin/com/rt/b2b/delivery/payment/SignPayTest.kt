package com.rt.b2b.delivery.payment

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.host.Host
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SignPayTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: StubServer

    @After
    fun stop() = server.stop()

    private fun click(text: String, sub: Boolean = false) {
        compose.onAllNodes(hasText(text, substring = sub)).onFirst().performClick()
        Host.settle(compose)
        println("---- after $text ----"); println(Host.texts(compose))
    }

    @Test
    fun explore() {
        server = Host.startServer()
        Host.signIn(compose)
        click("配送管理")
        click("待配送(", true)
        click("签收")
        click("现金")
        click("确认签收")
        click("签收成功")
        println(server.state.orders.values.map { "${it.orderNo}:${it.state}:${it.payKey}:${it.payCents}" })
    }
}
