package com.rt.b2b.delivery.business

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class CenterProbeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    fun dump(t: String) { println("---- $t ----"); println(Host.texts(compose).joinToString(" | ")) }

    @Test
    fun probe() {
        val server = Host.startServer()
        try {
            Host.signIn(compose)
            dump("home")
            compose.onAllNodes(hasText("我的")).onLast().performClick()
            Host.settle(compose)
            dump("center")
        } finally { server.stop() }
    }
}
