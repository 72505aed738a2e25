/*
 * Shows a full-size column for an empty list, with an illustration near the top and a centred grey
 * hint below it that suggests searching with other words; it takes no parameters, so the image and
 * text come only from the app's resource bundle.
 */
package com.rt.b2b.delivery.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import app.strings.Res
import app.strings.noDetailedList
import app.strings.try_search_other_words

import theme.slate400

@Composable
fun EmptyStateContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 90.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description leaves the illustration out of accessibility labels, so
        // screen readers announce only the hint text.
        Image(
            painter = painterResource(Res.drawable.noDetailedList),
            contentDescription = null,
        )
        // The 30dp top padding separates the hint from the image, and centre alignment keeps a
        // wrapped hint balanced under it.
        Text(
            text = stringResource(Res.string.try_search_other_words),
            modifier = Modifier.padding(top = 30.dp),
            color = MaterialTheme.colors.slate400,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }
}
