/*
 * Adapts an Accompanist camera permission state to the app's PermissionState, mapping its status,
 * launching the system request and opening this app's settings page.
 */
package com.rt.b2b.delivery.scanner

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState as AccPermissionState

@OptIn(ExperimentalPermissionsApi::class)
internal class PermissionStateImpl(
    private val accPermissionState: AccPermissionState,
    private val context: Context,
) : PermissionState {

    override val permissionStatus: CameraPermissionStatus
        get() = accPermissionState.status.toCameraPermissionStatus()

    override fun requestPermission() {
        accPermissionState.launchPermissionRequest()
    }

    override fun openAppSettings() {
        // This action with a package URI built from the context's package name opens this app's
        // details screen in system settings.
        Intent(
            "android.settings.APPLICATION_DETAILS_SETTINGS",
            Uri.parse("package:" + context.packageName)
        )
            .also {
                context.startActivity(it)
            }
    }
}
