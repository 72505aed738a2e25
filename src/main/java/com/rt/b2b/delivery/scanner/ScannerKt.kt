/*
 * Gates the scanner behind the camera permission. ScannerWithPermissions asks once when the status
 * is Denied, shows the Scanner only when it is Granted, and otherwise shows caller-supplied
 * fallback content. ScannerWithPermissionMessage fills that fallback with a message and a settings
 * button, and by default accepts every code type.
 */
package com.rt.b2b.delivery.scanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp

@Composable
fun ScannerWithPermissions(
    modifier: Modifier = Modifier,
    onScanned: (String) -> Boolean,
    types: List<CodeType>,
    permissionDeniedContent: @Composable (PermissionState) -> Unit,
) {
    val permissionState = rememberCameraPermissionState()

    // Request the camera permission on first composition if it is denied
    LaunchedEffect(Unit) {
        // Only the Denied status triggers the request. Because LaunchedEffect is keyed on Unit, it
        // runs once per entry into composition, so recompositions do not ask again.
        if (permissionState.permissionStatus == CameraPermissionStatus.Denied) {
            permissionState.requestPermission()
        }
    }

    // Any status other than Granted, not just Denied, lands in the fallback content.
    when (permissionState.permissionStatus) {
        CameraPermissionStatus.Granted -> {
            Scanner(modifier, onScanned, types)
        }

        else -> {
            permissionDeniedContent(permissionState)
        }
    }
}
@Composable
fun ScannerWithPermissionMessage(
    modifier: Modifier = Modifier.clipToBounds(),
    onScanned: (String) -> Boolean,
    types: List<CodeType> = listOf(
        CodeType.Codebar,
        CodeType.Code39,
        CodeType.Code93,
        CodeType.Code128,
        CodeType.EAN8,
        CodeType.EAN13,
        CodeType.ITF,
        CodeType.UPCE,
        CodeType.Aztec,
        CodeType.DataMatrix,
        CodeType.PDF417,
        CodeType.QR
    ),
    message: String = "扫描二维码需要摄像头",
    settingsLabel: String = "打开设置"
) {
    // The same modifier sizes both the scanner and the fallback column, so its clipToBounds
    // default applies to whichever one is shown.
    ScannerWithPermissions(
        modifier = modifier,
        onScanned = onScanned,
        types = types,
    ) { permissionState ->
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = message,
                modifier = Modifier.padding(6.dp)
            )
            Button(onClick = permissionState::openAppSettings) {
                Text(settingsLabel)
            }
        }
    }
}
