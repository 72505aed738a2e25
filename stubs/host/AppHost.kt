// Stands in for the Android device: starts the stand-in server and runs the app in Robolectric the
// way Android would (the Application from the manifest, its providers, then the launcher activity),
// pointed at the server by the JVM's proxy settings and the app's own environment choice.
// Run: mvn -B test -Dtest=AppHost [-Drobolectric.graphicsMode=NATIVE for the screenshot]
package stubs.host

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.WindowManagerGlobal
import android.net.ConnectivityManager
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.debug.AppPrefs
import com.rt.b2b.delivery.AppBootstrap
import com.rt.b2b.delivery.MainActivity
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Rule
import org.koin.core.context.stopKoin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.io.File

object Host {
    private var server: StubServer? = null
    /** Every text that a settle has seen on screen in this run. */
    val seen = mutableSetOf<String>()

    /** Whether a settle has seen the message of a request that could not reach the stopped server. */
    fun sawConnectFailure() = seen.any { it.startsWith("Failed to connect") }

    /** Starts the server and points the app at it; call inside the Robolectric sandbox. */
    fun startServer(): StubServer {
        val server = StubServer().apply { log = System.getProperty("stub.log") != null }.start()
        this.server = server
        System.setProperty("http.proxyHost", "localhost")
        System.setProperty("http.proxyPort", server.port.toString())
        // What a device has and Robolectric leaves out: an android_id and the APN of its network.
        val application = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        shadowOf(application.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo).setExtraInfo("cmnet")
        // The app's environment switch: the choice is stored in AppPrefs and read when the
        // platform is initialised; Beta is the environment whose config URL is plain http.
        AppPrefs.putString("SP_APP_ENV_CHECK_CLASSIFY_ENVIRONMENT", "Beta")
        AppBootstrap.initPlatform("Online")
        return server
    }

    /** Ends the run as the end of the app's process would: the server, and Koin's global context. */
    fun stop(server: StubServer) {
        server.stop()
        stopKoin()
    }

    /** Creates the manifest's provider and starts the launcher activity. */
    fun launch(): ActivityScenario<MainActivity> {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setClassName(context, MainActivity::class.java.name)
        return ActivityScenario.launch(intent)
    }

    /** Starts the app, accepts the privacy consent and signs in as a user of the server's data. */
    fun signIn(compose: ComposeTestRule, user: String = "driver1", password: String = "123456") {
        launch()
        settle(compose)
        compose.onNode(hasText("同意")).performClick()
        settle(compose)
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(user)
        fields[1].performTextInput(password)
        compose.onNode(hasText("Login")).performClick()
        settle(compose)
    }

    /** Lets the screen settle: runs the UI until its texts stay the same, with no server call open, for a while. */
    fun settle(compose: ComposeTestRule, millis: Long = 8000) {
        var last = ""
        var stableSince = System.currentTimeMillis()
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            compose.mainClock.advanceTimeBy(500)
            compose.waitForIdle()
            Thread.sleep(100)
            val now = texts(compose).also { seen += it }.joinToString("\n")
            if (now != last || now.isEmpty() || (server?.busy?.get() ?: 0) > 0) { last = now; stableSince = System.currentTimeMillis() }
            else if (System.currentTimeMillis() - stableSince > 1500) return
        }
    }

    /** Draws every window (the activity, then its dialogs) into one PNG; needs NATIVE graphics. */
    fun screenshot(file: File) {
        val windows = WindowManagerGlobal.getInstance()
        val roots = windows.viewRootNames.map { windows.getRootView(it) }
        val bitmap = Bitmap.createBitmap(roots[0].width, roots[0].height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (view in roots) {
            val at = IntArray(2).also(view::getLocationOnScreen)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The texts on screen, in drawing order. */
    fun texts(compose: ComposeTestRule): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.children.forEach(::walk)
        }
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
        return out.filter { it.isNotBlank() }
    }
}

@RunWith(RobolectricTestRunner::class)
class AppHost {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        val server = Host.startServer()
        try {
            Host.launch()
            Host.settle(compose)
            println("---- on screen ----")
            Host.texts(compose).forEach(::println)
            if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
                val file = File("target/start-screen.png")
                Host.screenshot(file)
                println("screenshot: ${file.absolutePath}")
            }
        } finally {
            Host.stop(server)
        }
    }
}
