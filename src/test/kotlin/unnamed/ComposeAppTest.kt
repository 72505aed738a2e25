package unnamed

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ComposeAppTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: StubServer

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun aCallAnsweredNotLoggedInShowsTheLogoutDialogThenLogin() {
        server = Host.startServer()
        Host.signIn(compose)
        server.state.users.getValue("driver1").token = null
        compose.onNode(hasText("待配送")).performClick()
        Host.settle(compose)
        println("---- after 2001 ----"); Host.texts(compose).forEach(::println)
        assertTrue(Host.texts(compose).contains("登录已过期，请重新登录"))
    }

    @Test
    fun aBusinessErrorShowsItsTextInTheSnackbar() {
        server = Host.startServer()
        Host.launch()
        Host.settle(compose)
        compose.onNode(hasText("同意")).performClick()
        Host.settle(compose)
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("driver1")
        fields[1].performTextInput("000000")
        compose.onNode(hasText("Login")).performClick()
        compose.waitUntil(10_000) { compose.mainClock.advanceTimeBy(100); "密码错误" in Host.texts(compose) }
    }
}
