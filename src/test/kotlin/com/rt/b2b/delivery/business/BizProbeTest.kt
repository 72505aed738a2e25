package com.rt.b2b.delivery.business

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.printToString
import androidx.test.espresso.Espresso
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class BizProbeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    fun dump(t: String) { println("---- $t ----"); println(Host.texts(compose).joinToString(" | ")) }

    @Test
    fun probe() {
        val server = Host.startServer()
        try {
            val o = server.state.orders["DO0901"]!!
            server.state.differences["DF1"] = stubs.server.Difference("DF1", "DO0901", "driver1", o.signTime!!, listOf(stubs.server.DiffItem(o.goods[0], 2.0, "商品破损")))
            Host.signIn(compose)
            compose.onNode(hasText("业绩查询")).performClick()
            Host.settle(compose)
            dump("biz")
            for (item in listOf("差异单查询", "签收单查询", "退货单查询")) {
                compose.onAllNodes(hasText(item)).onLast().performClick()
                Host.settle(compose)
                dump(item)
                runCatching {
                    val today = LocalDate.now().toString()
                    compose.onAllNodes(hasText(today)).onFirst().performClick()
                    Host.settle(compose, 3000)
                    dump("$item picker")
                    val d = LocalDate.now().minusDays(2)
                    val wheels = compose.onAllNodes(hasScrollToIndexAction(), useUnmergedTree = true)
                    println("wheels: " + wheels.fetchSemanticsNodes().size)
                    val n = wheels.fetchSemanticsNodes().size
                    wheels[n - 3].performScrollToIndex(d.year - 2017)
                    wheels[n - 2].performScrollToIndex(d.monthValue - 1)
                    wheels[n - 1].performScrollToIndex(d.dayOfMonth - 1)
                    Host.settle(compose, 3000)
                    compose.onAllNodes(hasText("确认")).onLast().performClick()
                    Host.settle(compose, 3000)
                    dump("$item picked")
                    compose.onAllNodes(hasText("查询")).onLast().performClick()
                    Host.settle(compose)
                    dump("$item queried")
                    if (item == "差异单查询") { compose.onAllNodes(hasText("查看详情")).onFirst().performScrollTo().performClick(); Host.settle(compose); dump("detail"); Espresso.pressBack(); Host.settle(compose) }
                }.onFailure { println("FAIL $item: $it"); Espresso.pressBack(); Host.settle(compose) }
                Espresso.pressBack()
                Host.settle(compose)
                dump("back")
            }
        } finally { Host.stop(server) }
    }
}
