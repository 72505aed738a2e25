/*
 * Signs in against the stub server and checks the home counts and four business reports against
 * figures seeded in the server's state. report follows the flow the reports share: open a menu
 * entry, tap today's start date, turn the dialog's wheels to two days back, query, and return the
 * screen's texts. The test leaves each report with back presses before it opens the next.
 */
package com.rt.b2b.delivery.business

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.espresso.Espresso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host
import stubs.server.DiffItem
import stubs.server.Difference
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class BusinessQueryTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * today is fixed once for the test instance, so every date in one run agrees with the others.
     */
    private val today = LocalDate.now()

    /** Opens a report from the business menu, picks a start date two days back on the date wheels and queries. */
    private fun report(menu: String): List<String> {
        // The last node with the menu text is clicked, and the first node showing today's date is
        // taken as the start-date field.
        compose.onAllNodes(hasText(menu)).onLast().performClick()
        Host.settle(compose)
        compose.onAllNodes(hasText(today.toString())).onFirst().performClick()
        Host.settle(compose, 3000)
        val start = today.minusDays(2)
        val wheels = compose.onAllNodes(hasScrollToIndexAction(), useUnmergedTree = true)
        val n = wheels.fetchSemanticsNodes().size // the dialog's year, month and day wheels come last
        // Wheel positions are offsets from each wheel's first entry: years count from 2017, and
        // months and days from 1. For example, March scrolls the month wheel to 2 and day 5
        // scrolls the day wheel to 4.
        wheels[n - 3].performScrollToIndex(start.year - 2017)
        wheels[n - 2].performScrollToIndex(start.monthValue - 1)
        wheels[n - 1].performScrollToIndex(start.dayOfMonth - 1)
        compose.onNode(hasText("确认")).performClick()
        compose.onAllNodes(hasText("查询")).onLast().performClick()
        Host.settle(compose)
        return Host.texts(compose)
    }

    @Test
    fun eachReportShowsTheServersFiguresForThePickedRange() {
        val server = Host.startServer()
        try {
            // driver1 signed DO0901 yesterday (72.00 cash) and DO0902 two days ago (72.00 WeChat); give DO0901 a difference.
            val o = server.state.orders["DO0901"]!!
            // Adds a difference for DO0901 with 2 units of its first goods. It uses the order's
            // sign time so that it falls inside the queried range.
            server.state.differences["DF1"] = Difference("DF1", "DO0901", "driver1", o.signTime!!, listOf(DiffItem(o.goods[0], 2.0, "商品破损")))
            Host.signIn(compose)
            compose.onNode(hasText("业绩查询")).performClick()
            Host.settle(compose)
            var shown = Host.texts(compose)
            // Yesterday's counts: one delivery, one customer, one difference.
            assertEquals(shown.toString(), listOf("1", "配送单", "1", "客户数", "1", "差异单数"), shown.subList(shown.indexOf("配送单") - 1, shown.indexOf("差异单数") + 1))

            shown = report("业绩查询")
            val days = listOf(today.minusDays(1), today.minusDays(2)).map { it.toString() }
            assertEquals(shown.toString(), listOf("总金额", "2"), shown.subList(shown.indexOf("总金额"), shown.indexOf("总金额") + 2))
            // The last six texts are the per-day rows, newest first: each row is a date followed
            // by two counts.
            assertEquals(listOf(days[0], "1", "1", days[1], "1", "1"), shown.takeLast(6))
            Espresso.pressBack(); Host.settle(compose)

            shown = report("收款查询")
            // 144.00 is the two orders at 72.00 each.
            assertEquals(shown.toString(), "144.00", shown[shown.indexOf("收款总额：") + 1])
            assertEquals(listOf("现金", "72.00", "支付宝", "0.00", "微信", "72.00"), shown.subList(shown.indexOf("现金"), shown.indexOf("现金") + 6))
            Espresso.pressBack(); Host.settle(compose)

            shown = report("差异单查询")
            assertTrue(shown.toString(), shown.containsAll(listOf("DF1", "DO0901", "6.00")))
            compose.onNode(hasText("查看详情")).performScrollTo().performClick()
            Host.settle(compose)
            assertTrue(Host.texts(compose).containsAll(listOf("可乐330ml", "商品破损", "6.00")))
            // The first back closes the detail page and the second closes the report.
            Espresso.pressBack(); Espresso.pressBack(); Host.settle(compose)

            shown = report("签收单查询")
            // The total is 2, one for each of the two signed orders in the range.
            assertEquals(shown.toString(), "2", shown[shown.indexOf("合计：") + 1])
            assertEquals(listOf("DO0901", "签收时间："), shown.subList(shown.indexOf("DO0901"), shown.indexOf("DO0901") + 2))
            // DO0901's pay key 1 reaches the app as code "1", which getPayType labels 支付宝.
            assertEquals(shown.toString(), "支付宝", shown.getOrNull(shown.indexOf("实收金额") + 1))
        } finally {
            Host.stop(server)
        }
    }
}
