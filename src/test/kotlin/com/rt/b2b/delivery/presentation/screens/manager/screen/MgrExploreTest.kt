package com.rt.b2b.delivery.presentation.screens.manager.screen

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class MgrExploreTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    fun show(t: String) { Host.settle(compose); println("---- $t ----"); println(Host.texts(compose)) }
    fun click(t: String, i: Int = 0) = runCatching { compose.onAllNodes(hasText(t, substring = true), useUnmergedTree = true)[i].performClick() }.onFailure { println("CLICK FAIL $t: ${it.message?.take(300)}") }

    fun exact(t: String, i: Int = 0) = runCatching { compose.onAllNodes(hasText(t), useUnmergedTree = true)[i].let { n -> runCatching { n.performScrollTo() }; n.performClick() } }.onFailure { println("CLICK FAIL $t: ${it.message?.take(300)}") }

    @Test
    fun differ() {
        val server = Host.startServer()
        try {
            Host.signIn(compose)
            click("配送管理", 1); show("manager")
            click("DO1003,DO1004"); show("choose dialog")
            exact("DO1004"); exact("确定"); show("after confirm")
            exact("签收"); show("calritra")
            exact("添加差异"); show("edit")
            exact("原订单商品数量"); show("edit original")
            exact("请选择原因"); show("reason dialog"); exact("商品缺货"); show("picked"); exact("确定"); show("reason")
            exact("0.0"); show("count dialog")
            compose.onAllNodes(androidx.compose.ui.test.hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performTextReplacement("1")
            show("typed"); exact("确定"); show("count")
            exact("完成编辑"); show("complete")
            println("DIFFS " + server.state.differences.values.joinToString { d -> d.orderNo + ":" + d.items.joinToString { it.good.name + "x" + it.count + "/" + it.reason } })
            androidx.test.espresso.Espresso.pressBack(); show("back")
            for (t in (System.getProperty("steps") ?: "").split(",").filter { it.isNotEmpty() }) { exact(t); show("after $t") }
        } finally { Host.stop(server) }
    }

    @Test
    fun explore() {
        val server = Host.startServer()
        try {
            Host.signIn(compose)
            click("配送管理", 1); show("manager")
            click("待取货(3)"); show("take tab")
            click("DO1001,DO1002"); show("choose dialog")
            exact("DO1002"); show("deselected DO1002")
            exact("确定"); show("after confirm")
            exact("取货"); show("after take")
            println("STATES " + server.state.orders.values.joinToString { it.orderNo + "=" + it.state })
            click("待配送(", 0); show("send tab")
            exact("查看详情"); show("details")
        } finally { Host.stop(server) }
    }
}
