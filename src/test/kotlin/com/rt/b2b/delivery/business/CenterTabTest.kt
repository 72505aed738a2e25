/*
 * Checks the driver's center tab against the stub server's seeded data for driver1: the counts of
 * orders waiting, on delivery and signed today, this month and last month, and then the collection
 * totals once the day switch is moved to yesterday. One test starts the server, signs in, opens
 * the tab and reads each figure as the text shown right after its label. The server is stopped in
 * a finally block, so a failed assertion does not leave it running.
 */
package com.rt.b2b.delivery.business

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class CenterTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theCenterTabShowsTheDriversTasksCollectionsAndDeliveries() {
        val server = Host.startServer()
        try {
            Host.signIn(compose)
            compose.onNode(hasText("我的")).performClick()
            Host.settle(compose)
            // Declared with var because it is replaced after switching to yesterday. The local
            // value function captures the variable, not the list, so after that it reads the new
            // texts.
            var shown = Host.texts(compose)
            // A label's figure is the text shown right after it. If the label is missing, indexOf
            // gives -1 and the first shown text is read instead.
            fun value(label: String) = shown[shown.indexOf(label) + 1]
            // driver1 (stubs/server/data.json): 3 orders to pick up, 2 on delivery, signed 1 and 2 days ago.
            assertEquals(shown.toString(), "driver1", shown[shown.indexOf("我的") + 2])
            assertEquals("3", value("待取货"))
            assertEquals("2", value("配送中"))
            // The expected month counts are worked out from today's date. On the 15th, both
            // signings fall this month, giving 2 and 0. On the 2nd, the split is 1 and 1. On the
            // 1st, it is 0 and 2. Only the month is compared, so in January a signing on 31
            // December still counts as last month.
            val today = LocalDate.now()
            val signed = listOf(today.minusDays(1), today.minusDays(2))
            assertEquals("0", value("今日配送"))
            assertEquals(signed.count { it.month == today.month }.toString(), value("本月配送"))
            assertEquals(signed.count { it.month == today.minusMonths(1).month }.toString(), value("上月配送"))
            // Today nothing was collected; yesterday DO0901 was paid 72.00 in cash.
            assertEquals("0.00", value("收款总金额"))
            // Switching to yesterday reloads the totals, so the tree is settled and read again
            // before checking.
            compose.onNode(hasText("昨日")).performClick()
            Host.settle(compose)
            shown = Host.texts(compose)
            assertEquals(shown.toString(), "72.00", value("收款总金额"))
            assertEquals("72.00", value("现金"))
            assertEquals("0.00", value("微信"))
        } finally {
            Host.stop(server)
        }
    }
}
