package com.rt.b2b.delivery.business

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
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
            Host.signIn(compose)
            compose.onNode(hasText("业绩查询")).performClick()
            Host.settle(compose)
            dump("biz")
            for (item in listOf("业绩查询")) {
                compose.onAllNodes(hasText(item)).onLast().performClick()
                Host.settle(compose)
                dump(item)
                runCatching {
                    val today = LocalDate.now().toString()
                    compose.onAllNodes(hasText(today)).onFirst().performClick()
                    Host.settle(compose, 3000)
                    dump("$item picker")
                    compose.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().forEachIndexed { i, _ -> println(compose.onAllNodes(androidx.compose.ui.test.isRoot())[i].printToString(20)) }
                    val d = LocalDate.now().minusDays(2)
                    val wheels = compose.onAllNodes(hasScrollToIndexAction())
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
                }.onFailure { println("FAIL $item: $it") }
                Espresso.pressBack()
                Host.settle(compose)
            }
        } finally { server.stop() }
    }
}
