/*
 * Takes a profile photo through the camera and checks the whole path. The app re-encodes and
 * uploads the picture, the server stores it under the user's new picture link, and the app's user
 * data holds the same link. The camera device is primed with an 8×8 JPEG before the shutter is
 * pressed, and native graphics mode lets the app really decode and redraw it.
 */
package com.rt.b2b.delivery.presentation.screens.account

import android.Manifest
import android.graphics.Bitmap
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import app.di2.DeliveryModules
import camera.CameraDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.host.Host
import stubs.server.StubServer
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real bitmaps: the photo is decoded, drawn and re-encoded
class AvatarEditTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: StubServer

    @After
    fun stop() = Host.stop(server)

    @Test
    fun photoFromTheCameraIsUploadedAndBecomesTheUsersPicLink() {
        server = Host.startServer()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        Host.signIn(compose)
        compose.onAllNodes(hasText("我的")).onLast().performClick() // the center tab
        Host.settle(compose)
        compose.onNode(hasText("driver1")).performClick()
        Host.settle(compose)
        compose.onNode(hasText("头像")).performClick()
        Host.settle(compose)
        val photo = ByteArrayOutputStream()
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo)
        // Primed before the photo sheet opens, so the shutter returns these bytes.
        CameraDevice.nextPicture = photo.toByteArray()
        compose.onNode(hasText("拍照")).performClick()
        Host.settle(compose)
        compose.onAllNodes(hasClickAction()).onLast().performClick() // the camera's shutter
        Host.settle(compose)
        val link = server.state.users["driver1"]!!.picLink
        // Uploads are stored by file name, the part of the link after its last slash.
        val stored = server.state.uploads[link.substringAfterLast('/')]!!.bytes
        assertEquals(0xFF.toByte(), stored[0]) // a JPEG, re-encoded by the app
        // The app's own copy of the link matches the server's, so the new picture is stored
        // locally too.
        assertEquals(link, DeliveryModules.getUserUseCases().getPicLink())
        assertTrue(Host.texts(compose).none { it == "拍照" }) // the sheet is down
    }
}
