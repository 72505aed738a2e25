/*
 * Draws the collection section from top to bottom: a header row with the title and the data update
 * time, a thin divider, the tab content from MineTabCompose, and a 10dp gap. The update time comes
 * from the view model's pay report and is read during composition. Once getPayReport stores a
 * report, the label recomposes with the new time. Until then it shows an empty value.
 */
package com.rt.b2b.delivery.presentation.screens.center.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rt.b2b.delivery.presentation.screens.center.CenterScreenViewModel
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.dataUpdateTimeLabel
import app.strings.mineCollectionTitle
import theme.divider
import theme.secondaryText
import theme.spacerBackground
import theme.titleText

@Composable
fun MineCollectCompose(modifier: Modifier = Modifier,vm: CenterScreenViewModel){
    Column(modifier = modifier.fillMaxWidth()) {
        // This Row does not fill the width, so it wraps its two texts and sits at the Column's
        // start edge.
        Row(modifier = Modifier
            .height(44.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(Res.string.mineCollectionTitle),
                modifier = Modifier.padding(start = 12.dp),
                color = MaterialTheme.colors.titleText,
                fontSize = 16.sp,
                textAlign = TextAlign.Start
            )
            Text( modifier = Modifier.padding(start = 12.dp),
                color = MaterialTheme.colors.secondaryText,
                fontSize = 12.sp,
                textAlign = TextAlign.Start,
                text = stringResource(Res.string.dataUpdateTimeLabel,vm.getPayReportData()?.refreshTime?:""))
        }

        // requiredHeight makes the divider exactly 0.5dp even when the parent's constraints
        // differ.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(0.5.dp)
            .background(MaterialTheme.colors.divider))

        // Gets the same view model, so the tabs read the same shared state.
        MineTabCompose(vm = vm)

        Spacer(modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(10.dp)
            .background(MaterialTheme.colors.spacerBackground))
    }
}
