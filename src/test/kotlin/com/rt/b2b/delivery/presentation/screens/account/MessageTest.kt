/*
 * Opens the message list from the bell in the home header and checks the title and driver1's two
 * messages from the stub server. Each message's category and sentence must appear in the server's
 * order.
 */
package com.rt.b2b.delivery.presentation.screens.account

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MessageTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: StubServer

    @After
    fun stop() = Host.stop(server)

    @Test
    fun homeHeaderBellListsTheUsersMessagesFromTheServer() {
        server = Host.startServer()
        Host.signIn(compose)
        // The bell in the Home header carries the unread count (driver1 has two messages).
        compose.onAllNodes(hasClickAction() and hasText("2")).onFirst().performClick()
        Host.settle(compose)
        val texts = Host.texts(compose)
        // The screen title comes first in the tree.
        assertEquals("消息", texts.first())
        // Keeps only the category names and the texts ending in "。", so dates and other texts do
        // not affect the comparison.
        assertEquals(listOf("配送通知", "今日有新的配送订单，请及时取货。", "系统公告", "本周六系统维护，期间暂停交款。"),
            texts.filter { it in setOf("配送通知", "系统公告") || it.endsWith("。") })
    }
}
