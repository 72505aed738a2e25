/*
 * Draws two 1 dp light-gray horizontal lines centered in a Box, 40 dp apart, to frame a middle
 * band, so it can only be called from inside a Box.
 */
package com.rt.b2b.delivery.presentation.components.date

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun BoxScope.CenterLines() {
    // Align comes from the BoxScope receiver and centers the whole column, so the band's middle
    // sits at the Box's vertical center.
    Column(
        Modifier
            .fillMaxWidth()
            .align(Alignment.Center)
    ) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = dividerColor
        )
        // The column is 1 + 40 + 1 = 42 dp tall, so each line sits 21 dp from center.
        Spacer(modifier = Modifier.height(40.dp))

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = dividerColor
        )
    }
}

/**
 * Shared by both dividers; the top byte FF makes the color fully opaque.
 */
val dividerColor: Color = Color(0xFFE6E6E6)
