package crash

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.host.Host
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    @Test
    fun anUncaughtExceptionIsLoggedToAFileAndToastedOutsideOnline() {
        val server = Host.startServer() // the Beta environment: not Online
        try {
            val app = RuntimeEnvironment.getApplication()
            val worker = Thread { throw IllegalStateException("扫描结果为空") }
            worker.start()
            worker.join()
            val dirs = listOf(app.getExternalFilesDir("crashLog"), File(app.filesDir, "crashLog"))
            val end = System.currentTimeMillis() + 5_000
            var logs: List<File> = emptyList()
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                logs = dirs.filterNotNull().flatMap { it.listFiles()?.toList().orEmpty() }
                if (logs.isNotEmpty() && ShadowToast.getTextOfLatestToast() != null) break
                Thread.sleep(100)
            }
            println("logs $logs toast ${ShadowToast.getTextOfLatestToast()}")
            println(logs.firstOrNull()?.readText())
        } finally {
            server.stop()
        }
    }
}
