package com.rt.b2b.delivery.presentation.screens.dialog.versionupdate

import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.performance_stores
import app.strings.version_update_update_install
import app.strings.version_update_update_now

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun RequestStoragePermission(
  onGrant: () -> Unit,
  onDenied: () -> Unit,
  content: @Composable (() -> Unit) -> Unit,
) {
  val permissions = ArrayList<String>()
  // From API 33 the list stays empty, and the request action then grants directly without
  // launching.
  if (android.os.Build.VERSION.SDK_INT < 33) {
    // isExternalStorageLegacy exists only from API 29, so the version check must come first.
    if (android.os.Build.VERSION.SDK_INT > 28 && !android.os.Environment.isExternalStorageLegacy()) {
      permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
    } else {
      // Legacy storage, or API 28 and below, also requests write access.
      permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
      permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
  }


  val launcher = rememberMultiplePermissionsState(permissions = permissions) {
    // Grants only when no requested permission came back false.
    if (!it.values.contains(false)) {
      // All permissions are granted
      onGrant()
    } else {
      // At least one permission is not granted
      onDenied()
    }
  }

  // Provide a callback that the Compose code can use
  val requestStorageAction = {
    // 1) If we're on Android 13+, skip actual permission checks:
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
      // Just call onGrant() without storage permissions
      onGrant()
    } else {
      // Otherwise, use the multiple-permissions approach for older APIs
      launcher.launchMultiplePermissionRequest()
    }
  }

  // Then pass it to the lambda so the outer code can hook into it
  content(requestStorageAction)
}


@Composable
internal fun VersionUpdateNowButton(
  vm: VersionUpdateDialogViewModel,
  buttonSelf: @Composable ((text: String, isEnabled: Boolean, onClick: () -> Unit) -> Unit)
) {
    RequestStoragePermission(
      onGrant = { startVersionUpdate(vm) },
      onDenied = { SnackbarMessenger.showResource(Res.string.performance_stores) },
      content = { requestButton ->
        when {
          (vm.progress ?: 0f) < 1f -> {
            // Null progress counts as zero, and the start button is disabled while vm.visible is
            // true.
            buttonSelf(
              stringResource(Res.string.version_update_update_now),
              !vm.visible,
              { requestButton() },
            )
          }

          else -> {
            // Once progress reaches 1, the install button is always enabled and opens vm.filePath.
            buttonSelf(
              stringResource(Res.string.version_update_update_install),
              true,
              { openApk(vm.filePath) },
            )
          }
        }
      }
    )
}
