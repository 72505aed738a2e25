/*
 * Runs the whole sign-and-pay flow for the first station on the send list, once for each payment
 * method, against the stub server. The abstract base starts the server and signs in, opens the
 * send list and taps sign, then offers helpers. These click by text, let the app's main-thread
 * timers run and complete a scan payment. Each subclass picks a method, walks the dialogs and
 * checks the orders' states, pay keys and cents on the server, plus the pending count shown. The
 * server is stopped after each test.
 */
package com.rt.b2b.delivery.payment

import android.Manifest
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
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
import qrgenerator.lastQrCode
import qrscanner.QrScannerDevice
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
    /**
     * Assigned in signFirstStation, so every test has to call that first.
     */
    protected lateinit var server: StubServer

    @After
    fun stop() = Host.stop(server)

    /**
     * Clicks the first or the last node with the text, then settles the UI so the next lookup sees
     * the result.
     */
    protected fun click(text: String, last: Boolean = false) {
        compose.onAllNodes(hasText(text)).let { if (last) it.onLast() else it.onFirst() }.performClick()
        Host.settle(compose)
    }

    /** Lets the app's timers (delays on the main thread) run, a second at a time, until [done] holds (a minute at most). */
    protected fun passUntil(done: () -> Boolean) {
        // Checks before every tick, so a condition that already holds costs no time. After 60
        // rounds it returns without failing, and the assertions that follow report the problem.
        for (second in 1..60) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Host.settle(compose, 1000)
        }
    }

    /** The driver scans the customer's payment code and the customer pays; waits until [nos] are signed. */
    protected fun scanAndPay(vararg nos: String) {
        QrScannerDevice.scan("134512345678901234")
        // Reads the payments while locked on the server state, because the server changes it from
        // its own threads. A payment with an auth code means the scanned code has reached the
        // server.
        passUntil { synchronized(server.state) { server.state.payments.values.any { it.authCode != null } } }
        // Expects exactly one payment and marks it paid on the server's side.
        server.markPaid(server.state.payments.values.single().payNo)
        // Also waits until the send list is back on screen, so the checks that follow read that
        // screen.
        passUntil { nos.all { order(it).state == 3 } && "配送管理" in Host.texts(compose) }
    }

    /** Signs in and taps the sign button of the first station on the send list. */
    protected fun signFirstStation(setUp: StubServer.() -> Unit = { state.orders["DO1004"]!!.isCheck = 1 }) {
        server = Host.startServer()
        // Written before setUp runs, so a setUp block can still change it.
        server.state.autoSettleAfter = -1
        server.setUp()
        Host.signIn(compose)
        click("配送管理")
        click("签收")
    }

    protected fun order(no: String) = server.state.orders[no]!!

}

/**
 * Pays in cash for both orders of the first station.
 */
class CashSignTest : SignPayTest() {
    @Test
    fun cashSignsBothOrdersWithTheirAmounts() {
        signFirstStation()
        click("现金")
        click("确认签收")
        // More than one node carries this text, so the last one is clicked.
        click("签收成功", last = true)
        assertEquals(listOf(3, 3), listOf(order("DO1003").state, order("DO1004").state))
        assertEquals(listOf(1, 1), listOf(order("DO1003").payKey, order("DO1004").payKey))
        // Each order is paid its own amount: 165.60 and 74.10 yuan, which add up to the 23970
        // cents collected in the QR and scan cases.
        assertEquals(listOf(16560L, 7410L), listOf(order("DO1003").payCents, order("DO1004").payCents))
        assertTrue(Host.texts(compose).contains("待配送(0)"))
    }

}

/**
 * Pays by Alipay QR: the payment is created first, then the drawn code is decoded and matched
 * against the payment's scan code, and the order is signed only after the server marks it paid.
 */
class QrPayTest : SignPayTest() {
    @Test
    fun qrPaymentSignsOnceTheCustomerHasPaid() {
        signFirstStation()
        click("支付宝")
        click("确认签收")
        passUntil { server.state.payments.isNotEmpty() }
        val payment = server.state.payments.values.single()
        // Before payment, the payment's status is 2 and DO1003 is still in state 1.
        assertEquals(listOf(2, 1), listOf(payment.status, order("DO1003").state))
        assertEquals(23970L, payment.cents)
        compose.waitUntil(30_000) { compose.mainClock.advanceTimeBy(100); compose.waitForIdle(); lastQrCode != null }
        val m = lastQrCode!!
        // Lays the module matrix out row by row, with x = index % width and y = index / width. For
        // width 21, index 22 is (1, 1). Set modules become opaque black and the rest -1, which is
        // opaque white.
        val pixels = IntArray(m.width * m.height) { if (m[it % m.width, it / m.width]) 0xFF000000.toInt() else -1 }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(m.width, m.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true))
        assertEquals(payment.scanCode, read.text)
        server.markPaid(payment.payNo)
        passUntil { "待配送(0)" in Host.texts(compose) }
        // DO1003 ends with pay key 2, the key that PaymentRulesTest maps to the Alipay process.
        assertEquals(listOf(3, 2, 3), listOf(order("DO1003").state, order("DO1003").payKey, order("DO1004").state))
        assertTrue(Host.texts(compose).contains("待配送(0)"))
    }

}

/**
 * Signs on credit. The block puts DO1001 in state 1, and the test approves the server's single
 * audit, waits for the approval to show and confirms it.
 */
class PayLaterSignTest : SignPayTest() {
    @Test
    fun payLaterSignsOnCreditOnceTheAuditIsApproved() {
        signFirstStation { state.orders["DO1001"]!!.state = 1 }
        click("赊销")
        click("确认签收")
        click("确定", last = true)
        server.approveAudit(server.state.audits.keys.single())
        passUntil { "审核已通过" in Host.texts(compose) }
        assertTrue(Host.texts(compose).contains("审核已通过"))
        click("确定", last = true)
        // Signed in state 3 with pay key 8, the pay-later key.
        assertEquals(listOf(3, 8), listOf(order("DO1001").state, order("DO1001").payKey))
    }

}

/**
 * Rejects every item of DO1002 by recording a difference with each good's full count. Nothing is
 * left to collect, so a single confirm signs it and no pay key is recorded.
 */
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

/**
 * Wipes the tail in a cash payment and checks the whole-yuan amount shown and the tail split
 * between the orders.
 */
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
        // The 70 cents wiped off (239.70 - 239.00) are split as each order's fractional part: 60
        // from 165.60 and 10 from 74.10.
        assertEquals(listOf(60L, 10L), listOf(order("DO1003").tailCents, order("DO1004").tailCents))
    }
}

/**
 * Pays by scanning the customer's WeChat code, with camera and storage granted before the scanner
 * opens.
 */
class ScanPayTest : SignPayTest() {
    @Test
    fun scanningTheCustomersCodeSignsOnceTheCustomerHasPaid() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        signFirstStation()
        click("微信")
        click("确认签收")
        scanAndPay("DO1003", "DO1004")
        assertEquals(listOf(3, 3), listOf(order("DO1003").payKey, order("DO1004").payKey))
        assertEquals(23970L, server.state.payments.values.single().cents)
        assertTrue(Host.texts(compose).contains("待配送(0)"))
    }
}

/**
 * Leaves DO1004 out of the signing and records a shortage on DO1003. It checks the difference
 * saved on the server, the confirm dialog and the reduced scan payment, and that DO1004 stays on
 * the send list.
 */
class DifferenceSignTest : SignPayTest() {
    @Test
    fun differenceReducesTheAmountAndAScanPaymentSignsTheOrder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        signFirstStation()
        // Opens the chooser through the selected-orders text, unticks DO1004 and confirms.
        click("DO1003,DO1004")
        click("DO1004", last = true)
        click("确定", last = true)
        click("添加差异")
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("6900000000042")
        click("添加")
        // The stepper's "+": the untitled button right of the count.
        val count = compose.onNode(hasText("1.0")).fetchSemanticsNode().boundsInRoot
        // Matches a clickable node without text whose left edge is at or past the count's right
        // edge and whose vertical centre lies within the count's bounds.
        val plus = SemanticsMatcher("plus") {
            it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.Text) &&
                it.boundsInRoot.left >= count.right && it.boundsInRoot.center.y in count.top..count.bottom
        }
        compose.onAllNodes(plus).onFirst().performClick()
        click("请选择原因")
        click("商品缺货")
        click("确定", last = true)
        click("完成编辑")
        val diff = order("DO1003").difference!!.items.single()
        // One press of + raises the count from 1.0 to 2.0.
        assertEquals(listOf("东北大米5kg", 2.0, "商品缺货"), listOf(diff.good.name, diff.count, diff.reason))
        click("微信")
        click("确认签收")
        assertTrue(Host.texts(compose).containsAll(listOf("差异确认", "DO1003", "东北大米5kg")))
        click("确定", last = true)
        scanAndPay("DO1003")
        assertEquals(listOf(3, 1), listOf(order("DO1003").payKey, order("DO1004").state))
        // DO1003 is charged 4580 cents instead of the 16560 paid in the cash case, because the
        // difference is taken off.
        assertEquals(4580L, order("DO1003").payCents)
        // DO1004 was left out, so one station order is still waiting.
        assertTrue(Host.texts(compose).contains("待配送(1)"))
        assertFalse("审核批次不存在" in Host.seen)
    }
}
