/*
 * Provides one shared RowScope content lambda for button content, which shows a localized string
 * resource as a white 18sp label; because it is a stored val, every caller reuses the same lambda
 * instance.
 */
package com.rt.b2b.delivery.presentation.screens.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.strings.ResourceScope
import app.strings.verify_name_next
import org.jetbrains.compose.resources.stringResource

object AccountComposables {
    // VerifyNameScreen 中 TextButton 的按钮文字：18sp 白色。
    val buttonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ResourceScope.verify_name_next),
            color = Color.White,
            fontSize = 18.sp
        )
    }
}
