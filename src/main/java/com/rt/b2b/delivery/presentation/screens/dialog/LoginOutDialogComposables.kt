/*
 * Supplies a reusable button label showing the localized confirm text in the theme's button text
 * colour.
 */
package com.rt.b2b.delivery.presentation.screens.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.strings.Res
import app.strings.confirm
import theme.buttonText
import org.jetbrains.compose.resources.stringResource

internal object LoginOutDialogComposables {
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(Res.string.confirm),
            color = MaterialTheme.colors.buttonText
        )
    }
}
