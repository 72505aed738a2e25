/*
 * Renders a tab strip on the themed tab background: two localized labels in a 40dp row, framed by
 * thin lines above and below. DetailTabCompose stacks a divider, the label row and a second
 * divider in a Column. The label row puts the first label at the left and pushes the second to the
 * right edge.
 */
package app.telvoza.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.strings.Res
import app.strings.telvoZaTabFirst
import app.strings.telvoZaTabSecond
import theme.tabBackground
import theme.tabDividerColor
import theme.tabTextColor
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DeliveryDetailsViewModel
import org.jetbrains.compose.resources.stringResource

@Composable
fun DetailTabCompose(
    modifier: Modifier = Modifier,
    vm: DeliveryDetailsViewModel
) {
    Column(
        modifier = modifier.fillMaxWidth()
            .background(MaterialTheme.colors.tabBackground)
    ) {
        topBottomDivider()
        // Background comes after padding, so it paints only the inner area; the Column's own tab
        // background fills the 12dp side insets, so the whole strip looks uniform.
        Row(
            modifier = Modifier.fillMaxWidth()
                .height(40.dp)
                .padding(start = 12.dp, end = 12.dp)
                .background(MaterialTheme.colors.tabBackground),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this inner row all width the second label leaves over, which pushes
            // that label to the right end. For example, in a 360dp row with 24dp of padding and an
            // 80dp second label, this row gets 256dp.
            Row(
                modifier = Modifier.weight(1f, fill = true),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(Res.string.telvoZaTabFirst),
                    color = MaterialTheme.colors.tabTextColor,
                    fontSize = 16.sp
                )
            }
            // TextAlign.End only takes effect when this label wraps to several lines, because the
            // Text is sized to its content.
            Text(
                text = stringResource(Res.string.telvoZaTabSecond),
                color = MaterialTheme.colors.tabTextColor,
                fontSize = 16.sp,
                textAlign = TextAlign.End
            )
        }
        topBottomDivider()
    }
}

// Thin full-width line drawn above and below the tab row.
@Composable
fun topBottomDivider() {
    // The 0.5dp height draws as a hairline whose pixel thickness depends on screen density, for
    // example 1px at density 2.
    Spacer(
        modifier = Modifier.fillMaxWidth()
            .height(0.5.dp)
            .background(MaterialTheme.colors.tabDividerColor)
    )
}
