package com.rt.b2b.delivery.presentation.screens.account

import android.Manifest
import android.graphics.Bitmap
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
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
        compose.onAllNodes(hasText("待取货")).onLast().performClick() // the center tab
        Host.settle(compose)
        compose.onNode(hasText("driver1")).performClick()
        Host.settle(compose)
        compose.onNode(hasText("头像")).performClick()
        Host.settle(compose)
        println("---- sheet: " + Host.texts(compose))
        val photo = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        CameraDevice.nextPicture = photo.toByteArray()
        compose.onNode(hasText("拍照")).performClick()
        Host.settle(compose)
        println("---- camera: " + Host.texts(compose))
        compose.onAllNodes(hasClickAction()).onLast().performClick() // the shutter
        Host.settle(compose)
        println("---- after: " + Host.texts(compose))
        val link = server.state.users["driver1"]!!.picLink
        println("---- link: " + link)
        assertTrue(link.contains("/images/"))
    }
}
