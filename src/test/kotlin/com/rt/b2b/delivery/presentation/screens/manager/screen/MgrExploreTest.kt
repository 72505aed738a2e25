package com.rt.b2b.delivery.presentation.screens.manager.screen

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class MgrExploreTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun explore() {
        val server = Host.startServer()
        try {
            Host.signIn(compose)
            println("---- home ----"); println(Host.texts(compose))
            compose.onAllNodes(hasText("配送管理"))[1].performClick()
            Host.settle(compose)
            println("---- manager ----"); println(Host.texts(compose))
        } finally { server.stop() }
    }
}
