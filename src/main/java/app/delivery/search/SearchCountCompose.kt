/*
 * Renders a full-width, 36 dp tall row with a single left-aligned label that fills the localized
 * search_count string with the given count, colored by the theme's text color.
 */
package app.delivery.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.strings.Res
import app.strings.search_count
import theme.textColor

import org.jetbrains.compose.resources.stringResource

@Composable
fun SearchCount(
    count: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The count string goes in as the format argument of the resource; if the result is too
        // long, it is cut to one line with an ellipsis instead of overflowing the fixed-height
        // row.
        Text(
            text = stringResource(Res.string.search_count, count),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp),
            color = MaterialTheme.colors.textColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
