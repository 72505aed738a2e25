/*
 * Checks the location path from end to end. A permission grant and a GPS fix are placed in
 * Robolectric's shadows before sign-in, the app's location client reads that fix, and the upload
 * is expected to reach the server's positions list. The server is stopped in finally, since this
 * class has no @After method.
 */
package com.rt.b2b.delivery.presentation.screens.main

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.rt.b2b.delivery.presentation.di.getPrefs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class LocationUploadTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theDevicesFixIsUploadedForTheDriver() {
        val server = Host.startServer()
        try {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2304; longitude = 121.4737 }
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
            // MainScreen asks for the location permission, then reads a fix every 60 s and uploads it.
            Host.signIn(compose)
            // The lock is taken because the positions list can be filled from another thread while
            // this thread polls it.
            compose.waitUntil(30_000) { synchronized(server.state) { server.state.positions.isNotEmpty() } }
            // single() also asserts that exactly one position has arrived by this point.
            val position = server.state.positions.single()
            // The values are compared as the strings that were uploaded; for example, latitude
            // 31.2304 arrives as "31.2304".
            assertEquals(listOf("driver1", "31.2304", "121.4737"), listOf(position.uname, position.latitude, position.longitude))
            // The last fix is also kept for the screens that read it.
            assertEquals("31.2304", getPrefs().getString("KV_LOCATION_MANAGER_LAT", ""))
        } finally {
            Host.stop(server)
        }
    }
}
