/*
 * Wraps Accompanist's camera permission state in the two-value CameraPermissionStatus behind the
 * PermissionState interface, built and remembered by rememberCameraPermissionState.
 */
package com.rt.b2b.delivery.scanner

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState

enum class CameraPermissionStatus { Denied, Granted }

interface PermissionState {
    val permissionStatus: CameraPermissionStatus
    fun requestPermission()
    fun openAppSettings()
}

/**
 * Anything other than Granted maps to Denied, including a denial that asks for a rationale.
 */
@OptIn(ExperimentalPermissionsApi::class)
fun PermissionStatus.toCameraPermissionStatus(): CameraPermissionStatus =
    if (this == PermissionStatus.Granted) CameraPermissionStatus.Granted else CameraPermissionStatus.Denied

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberCameraPermissionState(): PermissionState {
    val accPermissionState = rememberPermissionState(Manifest.permission.CAMERA)
    val context = LocalContext.current
    // The wrapper is rebuilt only when the Accompanist state or the context changes.
    return remember(accPermissionState, context) { PermissionStateImpl(accPermissionState, context) }
}
