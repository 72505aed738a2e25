/*
 * Drives the return-goods screen against the stub server. The first test lists driver1's open
 * returns, opens one's details and marks it collected. It then checks the server's states, the
 * list and the business menu's return query. The second test stops the server just before
 * confirming, so only the upload can fail, and expects a connection failure to be shown.
 */
package com.rt.b2b.delivery.business

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.espresso.Espresso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class ReturnGoodsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aCollectedReturnLeavesTheListAndShowsInTheReturnQuery() {
        val server = Host.startServer()
        try {
            Host.signIn(compose)
            compose.onNode(hasText("退货管理")).performClick()
            Host.settle(compose)
            // driver1's open returns: RT3001 at 幸福路便利店, RT3002 at 光明街超市 (stubs/server/data.json).
            assertTrue(Host.texts(compose).containsAll(listOf("幸福路便利店", "RT3001", "光明街超市", "RT3002")))
            // The first detail link belongs to RT3001, the first return listed, which is why its
            // goods are expected next.
            compose.onAllNodes(hasText("查看详情")).onFirst().performScrollTo().performClick()
            Host.settle(compose)
            assertTrue(Host.texts(compose).containsAll(listOf("RT3001", "红烧牛肉面", "105g", "3")))
            Espresso.pressBack()
            Host.settle(compose)
            // Marks the first return as collected and confirms it in the dialog that follows.
            compose.onAllNodes(hasText("退货成功")).onFirst().performScrollTo().performClick()
            Host.settle(compose)
            compose.onNode(hasText("确定")).performClick()
            Host.settle(compose)
            // Only the confirmed return moves to state 4. RT3002 stays at 0, which shows the
            // upload named a single return.
            assertEquals(4, server.state.returns["RT3001"]!!.state)
            assertEquals(0, server.state.returns["RT3002"]!!.state)
            // Once collected, the return's store no longer appears in the open list.
            assertFalse(Host.texts(compose).contains("幸福路便利店"))
            // The business menu's return query lists today's collected return.
            Espresso.pressBack()
            Host.settle(compose)
            compose.onNode(hasText("业绩查询")).performClick()
            Host.settle(compose)
            compose.onNode(hasText("退货单查询")).performClick()
            Host.settle(compose)
            assertTrue(Host.texts(compose).containsAll(listOf("RT3001", "幸福路便利店")))
        } finally {
            Host.stop(server)
        }
    }
}

/**
 * Shares the first steps of the collection flow, but stops the server after the confirm dialog is
 * open.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnUploadFailureTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aReturnUploadThatCannotReachTheServerShowsWhy() {
        val server = Host.startServer()
        try {
            Host.signIn(compose)
            compose.onNode(hasText("退货管理")).performClick()
            Host.settle(compose)
            compose.onAllNodes(hasText("退货成功")).onFirst().performScrollTo().performClick()
            Host.settle(compose)
            server.stop()
            compose.onNode(hasText("确定")).performClick()
            Host.settle(compose)
            // The seen texts are the failure message, so a failing run shows what was displayed.
            assertTrue(Host.seen.toString(), Host.sawConnectFailure())
        } finally {
            Host.stop(server)
        }
    }
}
