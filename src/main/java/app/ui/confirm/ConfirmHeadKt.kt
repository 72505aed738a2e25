/*
 * Renders the summary header of a confirmation panel from three nullable strings: the order number
 * on the first line, the differ number and price on the second, a 10dp separator bar, then a line
 * of two fixed tip texts from string resources. Null arguments show as empty text, and the
 * composable holds no state, so the caller passes the values already formatted; price is shown
 * exactly as given.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.strings.ResourceScope
import app.strings.differConfirmDifferNum
import app.strings.differConfirmDifferPrice
import app.strings.differConfirmOrderNum
import app.strings.differConfirmTipNum
import app.strings.differConfirmTipNumName
import org.jetbrains.compose.resources.stringResource
import theme.labelTextColor
import theme.panelBackground
import theme.separatorColor
import theme.tipTextColor
import theme.valueTextColor

@Composable
fun ConfirmHead(orderNum: String?, differNum: String?, price: String?) {
    Column(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.panelBackground),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 12.dp, end = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(ResourceScope.differConfirmOrderNum),
                color = MaterialTheme.colors.labelTextColor,
                fontSize = 18.sp,
            )
            Text(
                text = orderNum ?: "",
                color = MaterialTheme.colors.valueTextColor,
                fontSize = 18.sp,
            )
        }
        // With four children under SpaceBetween, spare width is split evenly into three gaps, so
        // the differ-number pair and the price pair are not kept together; the first and last
        // items sit at the 12dp padded edges.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 20.dp, end = 12.dp, bottom = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(ResourceScope.differConfirmDifferNum),
                color = MaterialTheme.colors.labelTextColor,
                fontSize = 18.sp,
            )
            Text(
                text = differNum ?: "",
                color = MaterialTheme.colors.valueTextColor,
                fontSize = 18.sp,
            )
            // The 10dp start padding guarantees a gap before the price label even when the values
            // are long and SpaceBetween has no spare width left to share.
            Text(
                modifier = Modifier.padding(start = 10.dp),
                text = stringResource(ResourceScope.differConfirmDifferPrice),
                color = MaterialTheme.colors.labelTextColor,
                fontSize = 18.sp,
            )
            Text(
                text = price ?: "",
                color = MaterialTheme.colors.valueTextColor,
                fontSize = 18.sp,
            )
        }
        // separator bar between the summary and the tip line
        Spacer(
            modifier = Modifier.fillMaxWidth().height(10.dp).background(MaterialTheme.colors.separatorColor),
        )
        // The outer row has no horizontal padding; the 12dp on each side comes from the inner
        // row's start padding and the tip number's end padding.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth().padding(top = 14.dp, bottom = 14.dp),
        ) {
            // Weighted with fill, this inner row takes all the width left after the tip number is
            // measured, so the tip name starts at the left and the number is held at the right
            // edge; with a single child, SpaceBetween places it at the start.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.weight(1f, true).padding(start = 12.dp),
            ) {
                Text(
                    text = stringResource(ResourceScope.differConfirmTipNumName),
                    color = MaterialTheme.colors.tipTextColor,
                    fontSize = 16.sp,
                )
            }
            Text(
                text = stringResource(ResourceScope.differConfirmTipNum),
                modifier = Modifier.padding(end = 12.dp),
                color = MaterialTheme.colors.tipTextColor,
                fontSize = 16.sp,
                textAlign = TextAlign.End,
            )
        }
    }
}
