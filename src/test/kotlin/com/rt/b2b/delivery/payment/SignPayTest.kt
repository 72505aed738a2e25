package com.rt.b2b.delivery.payment

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.host.Host
import stubs.server.DiffItem
import stubs.server.Difference
import stubs.server.StubServer
import java.time.Duration

/**
 * Signing a station's taken orders from the send list, with each way of paying (stub server state).
 * One class per job: the app keeps process-wide state, so each starts in a process of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
abstract class SignPayTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    protected lateinit var server: StubServer

    @After
    fun stop() = Host.stop(server)

    protected fun click(text: String, last: Boolean = false) {
        compose.onAllNodes(hasText(text)).let { if (last) it.onLast() else it.onFirst() }.performClick()
        Host.settle(compose)
    }

    /** Lets the app's timers (delays on the main thread) run for the given seconds. */
    protected fun pass(seconds: Int) = repeat(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Host.settle(compose, 1000)
    }

    /** Signs in and taps the sign button of the first station on the send list. */
    protected fun signFirstStation(setUp: StubServer.() -> Unit = { state.orders["DO1004"]!!.isCheck = 1 }) {
        server = Host.startServer()
        server.state.autoSettleAfter = -1
        server.setUp()
        Host.signIn(compose)
        click("配送管理")
        click("签收")
    }

    protected fun order(no: String) = server.state.orders[no]!!

}

class CashSignTest : SignPayTest() {
    @Test
    fun cashSignsBothOrdersWithTheirAmounts() {
        signFirstStation()
        click("现金")
        click("确认签收")
        click("签收成功", last = true)
        assertEquals(listOf(3, 3), listOf(order("DO1003").state, order("DO1004").state))
        assertEquals(listOf(1, 1), listOf(order("DO1003").payKey, order("DO1004").payKey))
        assertEquals(listOf(16560L, 7410L), listOf(order("DO1003").payCents, order("DO1004").payCents))
        assertTrue(Host.texts(compose).contains("待配送(0)"))
    }

}

class QrPayTest : SignPayTest() {
    @Test
    fun qrPaymentSignsOnceTheCustomerHasPaid() {
        signFirstStation()
        click("支付宝")
        click("确认签收")
        pass(4)
        val payment = server.state.payments.values.single()
        assertEquals(listOf(2, 1), listOf(payment.status, order("DO1003").state))
        assertEquals(23970L, payment.cents)
        server.markPaid(payment.payNo)
        pass(4)
        assertEquals(listOf(3, 2, 3), listOf(order("DO1003").state, order("DO1003").payKey, order("DO1004").state))
        assertTrue(Host.texts(compose).contains("待配送(0)"))
    }

}

class PayLaterSignTest : SignPayTest() {
    @Test
    fun payLaterSignsOnCreditOnceTheAuditIsApproved() {
        signFirstStation { state.orders["DO1001"]!!.state = 1 }
        click("赊销")
        click("确认签收")
        click("确定", last = true)
        server.approveAudit(server.state.audits.keys.single())
        pass(11)
        assertTrue(Host.texts(compose).contains("审核已通过"))
        click("确定", last = true)
        assertEquals(listOf(3, 8), listOf(order("DO1001").state, order("DO1001").payKey))
    }

}

class DirectSignTest : SignPayTest() {
    @Test
    fun directSignSignsAnOrderWithNothingToCollect() {
        signFirstStation {
            val o = state.orders["DO1002"]!!
            o.state = 1
            o.difference = Difference("CY1", o.orderNo, o.driver, 0, o.goods.map { DiffItem(it, it.count, "客户拒收") })
        }
        click("确定", last = true)
        assertEquals(3, order("DO1002").state)
        assertEquals(null, order("DO1002").payKey)
    }

}

class WipeTailTest : SignPayTest() {
    @Test
    fun wipedTailLeavesWholeYuanToCollect() {
        signFirstStation()
        click("现金")
        click("确认签收")
        click("尾款")
        val texts = Host.texts(compose)
        assertEquals("239.00", texts[texts.indexOf("实收金额") + 1])
        click("签收成功", last = true)
        assertEquals(listOf(60L, 10L), listOf(order("DO1003").tailCents, order("DO1004").tailCents))
    }
}
