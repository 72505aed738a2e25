package com.rt.b2b.delivery.business

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.espresso.Espresso
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class RetProbeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    fun dump(t: String) { println("---- $t ----"); println(Host.texts(compose).joinToString(" | ")) }

    @Test
    fun probe() {
        val server = Host.startServer()
        try {
            Host.signIn(compose)
            compose.onNode(hasText("退货管理")).performClick()
            Host.settle(compose)
            dump("manage")
            runCatching {
                compose.onAllNodes(hasText("查看详情")).onFirst().performScrollTo().performClick()
                Host.settle(compose)
                dump("detail")
                Espresso.pressBack(); Host.settle(compose)
            }.onFailure { println("FAIL detail $it") }
            runCatching {
                compose.onAllNodes(hasText("退货单编号：")).onFirst().performScrollTo().performClick()
                Host.settle(compose)
                dump("dialog")
                compose.onAllNodes(hasText("确定")).onLast().performClick()
                Host.settle(compose)
                dump("after")
            }.onFailure { println("FAIL upload $it") }
            println("STATE " + server.state.returns.values.joinToString { it.orderNo + "=" + it.state })
        } finally { server.stop() }
    }
}
