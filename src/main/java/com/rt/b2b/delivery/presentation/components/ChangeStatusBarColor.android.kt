/*
 * Sets the status bar to the given color with light icons, through Accompanist's system UI
 * controller.
 */
package com.rt.b2b.delivery.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun ChangeStatusBarColors(color: Color) {
    rememberSystemUiController().setStatusBarColor(color, darkIcons = false)
}
