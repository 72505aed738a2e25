package com.rt.b2b.delivery.presentation.screens.dialog.versionupdate

import androidx.compose.runtime.Composable

// Default dialog button: renders the given text, enabled state and click action.
internal val DialogButtonLambda: @Composable (text: String, enabled: Boolean, onClick: () -> Unit) -> Unit =
    { text, enabled, onClick ->
      button(text, enabled, onClick)
    }
