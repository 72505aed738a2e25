/*
 * Holds a reusable RowScope slot lambda that draws a fixed-size grey search image.
 */
package com.rt.b2b.delivery.presentation.screens.manager.compose.manager

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.painterResource

import app.strings.Res
import app.strings.greySearch

/**
 * The null contentDescription marks the icon as decorative, so accessibility services skip it.
 * ContentScale.Fit keeps the drawable's aspect ratio inside the 30 by 30 dp box.
 */
internal object ManagerSearchComposables {
    // Search icon content passed to the custom text field
    val searchIcon: @Composable RowScope.() -> Unit = {
        Image(
            modifier = Modifier.size(30.dp, 30.dp),
            painter = painterResource(Res.drawable.greySearch),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
    }
}
