/*
 * Holds the setup shared by five test classes for the delivery manager screens. Each subclass
 * starts the server, signs in as driver1 and opens "配送管理". It then works through the screen by
 * clicking texts, and reads results both from the texts on screen and from the orders kept in the
 * server's state. The shared @After method stops the server after each test.
 */
package com.rt.b2b.delivery.presentation.screens.manager.screen

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import qrscanner.QrScannerDevice
import stubs.host.Host
import stubs.server.StubServer

/** The delivery manager's jobs, from Home's "配送管理" on (stub server data); one class per job. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
abstract class ManagerJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    protected lateinit var server: StubServer

    @After
    fun stop() = Host.stop(server)

    protected fun click(text: String) {
        // onFirst lets a text that matches several nodes still be clicked, taking the first one in
        // tree order. The settle afterwards lets the next step see the screen after any server
        // call has finished.
        compose.onAllNodes(hasText(text)).onFirst().performClick()
        Host.settle(compose)
    }

    protected fun openManager() {
        server = Host.startServer()
        Host.signIn(compose)
        click("配送管理")
    }

    protected fun texts() = Host.texts(compose)
    /**
     * Returns the order states as the server holds them; the tests treat 0 as not yet taken and 1
     * as taken. An unknown order number throws at !!.
     */
    protected fun states(vararg nos: String) = nos.map { server.state.orders[it]!!.state }
}

class ManagerListTest : ManagerJobsTest() {
    @Test
    fun takeAndSendTabsListTheStationsWithTheServersCounts() {
        openManager()
        // The send tab is shown first. Its counts come from the server (3 to take, 2 to send), and
        // it lists 光明街超市 with orders DO1003 and DO1004.
        assertTrue(texts().containsAll(listOf("待取货(3)", "待配送(2)", "光明街超市", "DO1003,DO1004", "应收金额：", "239.70")))
        click("待取货(3)")
        assertTrue(texts().containsAll(listOf("幸福路便利店", "DO1001,DO1002", "和平小卖部", "DO1005", "订单数量2单")))
        assertFalse(texts().contains("光明街超市"))
    }
}

class TakeOrdersTest : ManagerJobsTest() {
    @Test
    fun takingTheChosenOrdersThenAllMovesThemToTheSendTab() {
        openManager()
        click("待取货(3)")
        click("DO1001,DO1002")
        // Unticking DO1002 in the opened station and confirming leaves only DO1001 chosen. So only
        // DO1001 moves to state 1, and the counts become 2 to take and 3 to send.
        click("DO1002")
        click("确定")
        click("取货")
        assertEquals(listOf(1, 0, 0), states("DO1001", "DO1002", "DO1005"))
        assertTrue(texts().containsAll(listOf("待取货(2)", "待配送(3)")))
        // Take-all then moves the two remaining orders, DO1002 and DO1005, which leaves counts of
        // 0 and 5.
        click("全部取货")
        click("确定")
        assertEquals(listOf(1, 1, 1), states("DO1001", "DO1002", "DO1005"))
        assertTrue(texts().containsAll(listOf("待取货(0)", "待配送(5)")))
    }
}

class DeliverySearchTest : ManagerJobsTest() {
    @Test
    fun keywordSearchListsTheMatchingStation() {
        openManager()
        // The first editable node is typed into as the search box; the result page then has its
        // own tab counts.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("幸福")
        click("搜索")
        click("待取货(2)")
        // Only the matching station is listed. None of its orders are in the send state, so that
        // count is 0.
        assertTrue(texts().containsAll(listOf("订单搜索", "待配送(0)", "幸福路便利店", "DO1001,DO1002")))
        assertFalse(texts().contains("和平小卖部"))
    }
}

class DeliveryDetailsTest : ManagerJobsTest() {
    @Test
    fun detailsShowTheStationsOrdersAndGoods() {
        openManager()
        click("查看详情")
        assertTrue(texts().containsAll(listOf("配送详情", "光明街超市", "DO1003,DO1004", "DO1003", "东北大米5kg", "花生油1.8L", "签收")))
    }
}

class BoxCountsTest : ManagerJobsTest() {
    @Test
    fun boxCountsShowWhenOnlyOneKindIsZero() {
        server = Host.startServer()
        // Only 和平小卖部 on the send tab: 0 original boxes, 2 other boxes.
        listOf("DO1003", "DO1004", "DO1005").forEach { server.state.orders[it]!!.state = if (it == "DO1005") 1 else 0 }
        Host.signIn(compose)
        click("配送管理")
        assertTrue(texts().containsAll(listOf("和平小卖部", "原箱数量", "0", "2")))
        click("查看详情")
        assertTrue(texts().containsAll(listOf("配送详情", "和平小卖部", "原箱数量", "0", "2")))
    }
}
