/*
 * Exposes DialogButtonLambda, the default dialog button renderer, through the singleton's
 * `lambda-1` property.
 */
package com.rt.b2b.delivery.presentation.screens.dialog.versionupdate

import androidx.compose.runtime.Composable

internal object VersionUpdateDialogSingletons {
  internal val `lambda-1`: @Composable (String, Boolean, () -> Unit) -> Unit =
      DialogButtonLambda
}
