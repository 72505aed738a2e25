/*
 * Drives the update path. The server is given an APK upload and a version record newer than the
 * app's. Sign-in is expected to bring up the update dialog, and accepting it should download the
 * file and start an ACTION_VIEW intent for the package installer. The saved file is then compared
 * byte for byte with the upload.
 */
package com.rt.b2b.delivery.presentation.screens.main

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.host.Host
import stubs.server.Upload

@RunWith(RobolectricTestRunner::class)
class VersionUpdateTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aNewerReleaseIsOfferedDownloadedAndHandedToTheInstaller() {
        val server = Host.startServer()
        try {
            // The server publishes release 1.1.0 (the app is 1.0) as an optional update.
            server.state.uploads["delivery-1.1.0.apk"] = Upload("delivery-1.1.0.apk", "", ByteArray(4096) { it.toByte() })
            server.state.appVersion = buildJsonObject {
                put("version", "1.1.0"); put("forceUpdate", 2); put("path", "http://api.staging.example/images/delivery-1.1.0.apk")
            }
            Host.signIn(compose)
            val dialog = Host.texts(compose)
            assertTrue(dialog.containsAll(listOf("版本更新", "1.1.0", "稍后更新")))
            compose.onNode(hasText("立即更新")).performClick()
            Host.settle(compose)
            // The downloaded file goes to the package installer.
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // generateSequence stops at the first null, so this drains every activity start that
            // Robolectric recorded, in order.
            val started = generateSequence { app.nextStartedActivity }.toList()
            val install = started.single { it.action == Intent.ACTION_VIEW }
            assertEquals("application/vnd.android.package-archive", install.type)
            // The file is saved under the app's external "download" folder with a fixed name
            // rather than the release's file name.
            assertEquals("/download/com.rt.b2b.delivery.apk", install.data!!.path)
            val apk = File(RuntimeEnvironment.getApplication().getExternalFilesDir("download"), "com.rt.b2b.delivery.apk").readBytes()
            assertArrayEquals(server.state.uploads.getValue("delivery-1.1.0.apk").bytes, apk)
        } finally {
            Host.stop(server)
        }
    }
}
