/*
 * Shows a fixed statement page: a 50 dp title bar with a localized title sits above a padded,
 * full-width box holding one hard-coded sentence saying that business activities joined through
 * the app are unrelated to Apple Inc. Content sets the status bar colour to white before drawing
 * this body.
 */
package com.rt.b2b.delivery.presentation.screens.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.platform.BDAppScreen

import app.strings.Res
import app.strings.special_statement_title

import org.jetbrains.compose.resources.stringResource

class IOSSpecialStatementScreen : BDAppScreen() {

    @Composable
    fun ComposeBody() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleBarContent(stringResource(Res.string.special_statement_title), height = 50.dp)
            // Padding comes after fillMaxWidth, so the box spans the full width and the 12 dp
            // inset is inside it.
            Box(modifier = Modifier.fillMaxWidth().padding(12.dp), contentAlignment = Alignment.TopStart) {
                // This sentence is a literal, so unlike the title it does not follow the string
                // resources or the locale.
                Text("示例速递在此声明，您通过本APP参加的商业活动与Apple Inc.无关。")
            }
        }
    }

    @Composable
    override fun Content() {
        // The status bar is recoloured white first so it matches the page before the body is
        // drawn.
        ChangeStatusBarColors(Color.White)
        ComposeBody()
    }
}
