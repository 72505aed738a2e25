/*
 * Renders the difference-query list in Compose: a totals header with column captions, and one card
 * per difference record. DiffTotalCompose reads totalCount and totalAmount from the view model's
 * response and emits nothing until that response exists. DifferItemCompose shows one
 * QueryDifferResult's difference number, order number, count and amount, and opens a
 * DifferDetailScreen for that difference number through the Voyager navigator when its browse box
 * is tapped. The caption row and each item's value row use the same column widths so captions sit
 * over their values: a weighted first column, then 70 dp, then 80 dp with 12 dp end padding.
 */
package app.differquery

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.rt.b2b.delivery.data.remote.dto.business.QueryDifferResult
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.business.DifferDetailScreen
import com.rt.b2b.delivery.presentation.screens.business.DifferQueryViewModel
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.deliveryManageListItemBtnBrowse
import app.strings.differQueryItemDifferOrderNum
import app.strings.differQueryItemOrderNum
import app.strings.differQueryTipNum
import app.strings.differQueryTipOrderNum
import app.strings.differQueryTipPrice
import app.strings.differQueryTotalNumber
import app.strings.differQueryTotalPrice
import theme.ThemeColors

/**
 * Builds the header from vm.response alone, so it only updates when the response object the view
 * model exposes is replaced or changed.
 */
@Composable
fun DiffTotalCompose(vm: DifferQueryViewModel) {
    // When response is null nothing at all is emitted, so the totals and the caption row both stay
    // hidden until a result is present.
    if (vm.response != null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(Res.string.differQueryTotalNumber),
                modifier = Modifier.padding(start = 12.dp),
                color = ThemeColors.primaryText(MaterialTheme.colors),
                fontSize = 18.sp,
            )
            // A null totalCount shows as empty text rather than a placeholder, leaving the label
            // with no value after it.
            Text(
                vm.response?.totalCount ?: "",
                color = ThemeColors.primaryText(MaterialTheme.colors),
                fontSize = 18.sp,
            )
            // The 12 dp start padding is the only gap between the count value and the price label,
            // since the row uses Arrangement.Start with no spacing.
            Text(
                stringResource(Res.string.differQueryTotalPrice),
                modifier = Modifier.padding(start = 12.dp),
                color = ThemeColors.primaryText(MaterialTheme.colors),
                fontSize = 18.sp,
            )
            // A null totalAmount shows as empty text, the same as the count.
            Text(
                vm.response?.totalAmount ?: "",
                color = ThemeColors.primaryText(MaterialTheme.colors),
                fontSize = 18.sp,
            )
        }
        // The caption row supplies the column heads for every item below it. Its widths must stay
        // in step with the second Row in DifferItemCompose, or captions and values drift apart.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .background(ThemeColors.cardBackground(MaterialTheme.colors)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this caption all width left after the two fixed columns, and
            // ellipsis keeps a long caption on one line.
            Text(
                stringResource(Res.string.differQueryTipNum),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
                color = ThemeColors.primaryText(MaterialTheme.colors),
                fontSize = 16.sp,
                textAlign = TextAlign.Start,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // The fixed 70 dp matches the differenceCount column in each item.
            Text(
                stringResource(Res.string.differQueryTipPrice),
                modifier = Modifier.width(70.dp),
                color = ThemeColors.primaryText(MaterialTheme.colors),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Padding comes before width in the chain, so the slot is 92 dp wide: 12 dp of end
            // padding plus 80 dp for the text. The same order is used for differenceAmount, which
            // keeps the two aligned.
            Text(
                stringResource(Res.string.differQueryTipOrderNum),
                modifier = Modifier
                    .padding(end = 12.dp)
                    .width(80.dp),
                color = ThemeColors.primaryText(MaterialTheme.colors),
                fontSize = 16.sp,
                textAlign = TextAlign.End, maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Draws one record as a card, and its button pushes the detail screen for that record.
 */
@Composable
fun DifferItemCompose(queryDiffer: QueryDifferResult) {
    // currentOrThrow throws when no Voyager Navigator is provided, so this item can only be
    // composed inside one.
    val navigator = LocalNavigator.currentOrThrow
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.cardBackground(MaterialTheme.colors)),
    ) {
        // The 0.5 dp line at the top of each card acts as the divider between stacked items.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(ThemeColors.borderColor(MaterialTheme.colors)),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Res.string.differQueryItemDifferOrderNum),
                modifier = Modifier.padding(start = 12.dp),
                color = ThemeColors.secondaryText(MaterialTheme.colors),
                fontSize = 18.sp,
                textAlign = TextAlign.Start,
            )
            // A null differenceNo shows as empty text.
            Text(
                text = queryDiffer.differenceNo ?: "",
                color = ThemeColors.accentText(MaterialTheme.colors),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label and the order number share a nested weighted Row. Inside it, the order
            // number's own weight lets a long value ellipsize instead of pushing the count and
            // amount columns out of view.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
            ) {
                Text(
                    text = stringResource(Res.string.differQueryItemOrderNum),
                    color = ThemeColors.secondaryText(MaterialTheme.colors),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start,
                )
                Text(
                    text = queryDiffer.orderNo ?: "",
                    modifier = Modifier.weight(1f),
                    color = ThemeColors.accentText(MaterialTheme.colors),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // Count and amount are drawn at 20 sp Medium, larger than the 18 sp labels, in the
            // fixed widths set by the header captions.
            Text(
                text = queryDiffer.differenceCount ?: "",
                modifier = Modifier.width(70.dp),
                color = ThemeColors.primaryText(MaterialTheme.colors),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // With padding before width, this takes 92 dp in total, matching the header's last
            // caption.
            Text(
                text = queryDiffer.differenceAmount ?: "",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .width(80.dp),
                color = ThemeColors.primaryText(MaterialTheme.colors),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.End,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // Arrangement.End places the 100 by 44 dp browse box at the right edge, inset 12 dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp, end = 12.dp, bottom = 15.dp),
            horizontalArrangement = Arrangement.End
        ) {
            Box(
                modifier = Modifier
                    .width(100.dp)
                    .height(44.dp)
                    .border(
                        width = 1.dp,
                        color = ThemeColors.borderColor(MaterialTheme.colors),
                        shape = RoundedCornerShape(4.dp),
                    )
                    .clickableNoIndication {
                        // A null differenceNo is passed as an empty string, so tapping still
                        // pushes a DifferDetailScreen, but with an empty number.
                        navigator.push(DifferDetailScreen(queryDiffer.differenceNo ?: ""))
                    }
                ,
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(Res.string.deliveryManageListItemBtnBrowse),
                    color = ThemeColors.accentText(MaterialTheme.colors),
                    fontSize = 18.sp,
                )
            }
        }
    }
}
