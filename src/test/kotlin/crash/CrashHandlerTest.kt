/*
 * Throws from a plain worker thread that has no handler of its own. The app's uncaught-exception
 * handler is expected to write a crash log file and show a toast with the message. The test polls
 * for both, since they arrive from background threads, and looks in both the external and the
 * internal crashLog folders.
 */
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
            val end = System.currentTimeMillis() + 30_000
            var log = ""
            // The log is written and the toast posted from background threads.
            while (System.currentTimeMillis() < end && !(log.endsWith("-\n\n") && ShadowToast.getTextOfLatestToast() != null)) {
                shadowOf(Looper.getMainLooper()).idle()
                // singleOrNull reads more than one file across both folders as empty text, so the
                // wait goes on.
                log = dirs.filterNotNull().flatMap { it.listFiles()?.toList().orEmpty() }.singleOrNull()?.readText().orEmpty()
                Thread.sleep(100)
            }
            assertTrue(log.contains("Message: 扫描结果为空"))
            assertEquals("扫描结果为空", ShadowToast.getTextOfLatestToast())
        } finally {
            Host.stop(server)
        }
    }
}
