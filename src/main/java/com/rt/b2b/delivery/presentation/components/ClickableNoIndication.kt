package com.rt.b2b.delivery.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * A click without the ripple or any other press indication.
 */
fun Modifier.clickableNoIndication(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)
