/*
 * Draws the manager screen's title bar as a full-width 45 dp strip in the bar colour, with the
 * title text on a single line aligned to the start. The caller's modifier applies only to the
 * outer column, so callers can place the header without changing the strip inside it.
 */
package com.rt.b2b.delivery.presentation.screens.manager.compose.manager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.jetbrains.compose.resources.stringResource

import app.strings.Res
import app.strings.deliveryMangeTitle

import theme.barBackground
import theme.barText

@Composable
fun ManagerHeadCompose(modifier: Modifier = Modifier)
{
    Column(
        modifier = modifier.fillMaxWidth()
    )
    {
        // Because the text fills the full width, contentAlignment only centres it vertically, and
        // its horizontal position comes from textAlign.
        Box(
            modifier = Modifier.fillMaxWidth().height(45.dp).background(MaterialTheme.colors.barBackground),
            contentAlignment = Alignment.Center,

        ){
            // A single line with ellipsis overflow cuts a long title with an ellipsis instead of
            // wrapping it beyond the 45 dp height.
            Text(
                text = stringResource(Res.string.deliveryMangeTitle),
                color = MaterialTheme.colors.barText,
                fontSize = 18.sp,
                modifier = Modifier.fillMaxWidth(),
                textAlign  = TextAlign.Start, overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

    }
}
