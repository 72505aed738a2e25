/*
 * Renders a detail card for one TelvoZa record, showing its order number, cargo item number with
 * count, and cargo name, followed by a thin divider. DetailOrderCompose paints the card background
 * and calls the three row composables top to bottom. Each row pairs a localized label with a
 * value, and a null value is shown as empty text. All rows use 12.dp side padding and 15.dp top
 * spacing, and only the name row adds bottom padding to close the card.
 */
package app.telvoza.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rt.b2b.delivery.data.remote.dto.manager.TelvoZa

import org.jetbrains.compose.resources.stringResource

import app.strings.Res
import app.strings.telvoZaItemCargoIdTitle
import app.strings.telvoZaItemCargoNameTitle
import app.strings.telvoZaItemOrderIdTitle

import theme.cardBackground
import theme.divider
import theme.labelText
import theme.valueText

@Composable
fun DetailOrderCompose(modifier: Modifier = Modifier, telvoZa: TelvoZa) {
    // The divider Box below is emitted as a sibling of this Column, not inside it, so its
    // placement depends on the caller's parent layout; inside a Column it sits directly under the
    // card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.cardBackground)
    ) {
        orderNoView(telvoZa.orderNo)
        // Item number and count share one row, with the count pushed to the right edge.
        goodNoCountView(telvoZa.goodItemNo, telvoZa.goodCount)
        goodNameView(telvoZa.goodName)
    }

    // Divider below the detail block
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(MaterialTheme.colors.divider)
    )
}

@Composable
fun orderNoView(orderNo: String?) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 12.dp,
                top = 15.dp,
                end = 12.dp,
            )
    ) {
        // The 3.dp bottom padding lifts the label slightly relative to the vertically centered
        // value beside it.
        Text(
            modifier = Modifier.padding(bottom = 3.dp),
            fontSize = 18.sp,
            color = MaterialTheme.colors.labelText,
            text = stringResource(Res.string.telvoZaItemOrderIdTitle)
        )
        // maxLines = 1 keeps a long order number from wrapping the row onto a second line.
        Text(
            fontSize = 18.sp,
            color = MaterialTheme.colors.valueText,
            text = orderNo?:"",
            maxLines = 1
        )
    }
}

@Composable
fun goodNoCountView(goodItemNo: String?, goodCount: String?) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 12.dp,
                end = 12.dp,
                top = 15.dp
            )
    ) {
        // weight(1f) gives this label and value group all width left over after the count text is
        // measured, so the count always ends up at the row's right end.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.padding(bottom = 3.dp),
                fontSize = 18.sp,
                color = MaterialTheme.colors.labelText,
                text = stringResource(Res.string.telvoZaItemCargoIdTitle)
            )
            Text(
                fontSize = 18.sp,
                color = MaterialTheme.colors.valueText,
                text = goodItemNo ?: "",
                maxLines = 1
            )
        }
        // Drawn at 20.sp, larger than the 18.sp labels, so the count stands out.
        Text(
            fontSize = 20.sp,
            textAlign = TextAlign.End,
            color = MaterialTheme.colors.valueText,
            text = goodCount ?: "",
        )
    }
}

@Composable
fun goodNameView(goodName: String?) {
    // Top alignment keeps the label level with the first line when a long name wraps.
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 12.dp,
                end = 12.dp,
                bottom = 15.dp,
                top = 15.dp
            )
    ) {
        Text(
            modifier = Modifier.padding(bottom = 3.dp),
            fontSize = 18.sp,
            color = MaterialTheme.colors.labelText,
            text = stringResource(Res.string.telvoZaItemCargoNameTitle)
        )
        // No maxLines is set here, so the cargo name may wrap over several lines.
        Text(
            fontSize = 18.sp,
            color = MaterialTheme.colors.valueText,
            text = goodName ?: ""
        )
    }
}
