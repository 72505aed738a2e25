/*
 * Renders one GoodItem as a full-width panel: a hairline divider on top, then a line pairing the
 * item-number label with goodItemNo, then a line with the name label, goodName and goodCount. It
 * is a stateless composable that reads only its argument and theme colors, so the caller decides
 * how many panels to stack and in what order; a null number or name shows as empty text.
 */
package app.ui.confirm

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.strings.ResourceScope
import app.strings.differConfirmItemName
import app.strings.differConfirmItemNum
import com.rt.b2b.delivery.data.remote.dto.payment.GoodItem
import org.jetbrains.compose.resources.stringResource
import theme.dividerColor
import theme.labelTextColor
import theme.panelBackground
import theme.valueTextColor

@Composable
fun ConfirmContent(goodItem: GoodItem) {
    Column(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.panelBackground),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // thin divider line above the item
        Spacer(
            modifier = Modifier.fillMaxWidth().height(0.5.dp).background(MaterialTheme.colors.dividerColor),
        )
        // SpaceBetween pushes the label to the left edge and the number to the right edge, and the
        // 12dp side padding keeps both off the panel sides.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 15.dp, end = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(ResourceScope.differConfirmItemNum),
                color = MaterialTheme.colors.labelTextColor,
                fontSize = 18.sp,
            )
            Text(
                text = goodItem.goodItemNo ?: "",
                color = MaterialTheme.colors.valueTextColor,
                fontSize = 18.sp,
            )
        }
        // Top alignment keeps the label and count level with the first line when a long name
        // wraps; the 15dp bottom padding here is the only bottom spacing in the panel.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 15.dp, end = 12.dp, bottom = 15.dp),
        ) {
            Text(
                text = stringResource(ResourceScope.differConfirmItemName),
                color = MaterialTheme.colors.labelTextColor,
                fontSize = 18.sp,
            )
            // weight(1f, true) gives the name all the width left after the label and count are
            // measured, so the count stays at the right edge and a long name wraps instead of
            // pushing it off.
            Text(
                text = goodItem.goodName ?: "",
                modifier = Modifier.weight(1f, true),
                color = MaterialTheme.colors.valueTextColor,
                fontSize = 18.sp,
            )
            Text(
                text = goodItem.goodCount.toString(),
                modifier = Modifier.padding(start = 10.dp),
                color = MaterialTheme.colors.valueTextColor,
                fontSize = 18.sp,
            )
        }
    }
}
