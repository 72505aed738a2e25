/*
 * Draws the pieces of a difference-detail list: one card per differing item and a
 * summary-plus-header block above it. DifferDetailItemCompose lays out one DifferItem as a left
 * column of three label/value rows (goods number, name, reason) beside a fixed-width count column,
 * ending with a hairline divider. DifferDetailTotalCompose reads the totals from the view model's
 * response and then draws the column header row and its divider. Both turn any null field into an
 * empty string, so a partly filled item or a missing response shows blank text and never fails.
 */
package app.differquery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import collection.CollectionPrice
import app.strings.Res
import app.strings.differenceDetailAmount
import app.strings.differenceDetailGoodName
import app.strings.differenceDetailGoodNameReson
import app.strings.differenceDetailGoodNum
import app.strings.differenceDetailGoodReson
import app.strings.differenceDetailMoney
import app.strings.differenceDetailTitle
import theme.dividerColor
import theme.highlightColor
import theme.itemBackground
import theme.labelColor
import theme.titleColor
import theme.valueColor
import com.rt.b2b.delivery.data.remote.dto.business.DifferItem
import com.rt.b2b.delivery.presentation.screens.business.DifferDetailViewModel
import org.jetbrains.compose.resources.stringResource

/**
 * Each null field (goodNo, goodName, differenceReason, goodCount) is shown as an empty string, so
 * the card keeps its full layout even for a sparse item.
 */
@Composable
fun DifferDetailItemCompose(differItem: DifferItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.itemBackground)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all the width the fixed 90dp count column leaves over.
            // On a 360dp-wide screen that is 270dp, minus the 12dp start padding.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(Res.string.differenceDetailGoodNum),
                        color = MaterialTheme.colors.labelColor,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Start
                    )
                    // The value takes the row width left after its label and is cut to one
                    // ellipsized line, so a long goods number never pushes the row wider.
                    Text(
                        differItem.goodNo ?: "",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colors.valueColor,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(Res.string.differenceDetailGoodName),
                        color = MaterialTheme.colors.labelColor,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Start
                    )
                    // Only the name may wrap to two lines, so this row, and the whole card, can be
                    // taller than the others.
                    Text(
                        differItem.goodName ?: "",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colors.valueColor,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
                // Only the last row has bottom padding, which spaces the text away from the
                // divider under the card.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 15.dp, bottom = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(Res.string.differenceDetailGoodReson),
                        color = MaterialTheme.colors.labelColor,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Start
                    )
                    Text(
                        differItem.differenceReason ?: "",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colors.valueColor,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            // The fixed width keeps counts in the same horizontal position on every card. The
            // parent row centres it vertically against the three-row column.
            Text(
                differItem.goodCount ?: "",
                modifier = Modifier.width(90.dp),
                color = MaterialTheme.colors.valueColor,
                fontSize = 20.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // Divider line under the item
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(MaterialTheme.colors.dividerColor)
        )
    }
}

/**
 * Emits two rows and a spacer as siblings with no container of its own, so the caller's layout
 * decides how they are placed. Inside a Column they stack as summary, header, then divider.
 */
@Composable
fun DifferDetailTotalCompose(vm: DifferDetailViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(Res.string.differenceDetailMoney),
            modifier = Modifier.padding(start = 12.dp),
            color = MaterialTheme.colors.titleColor,
            fontSize = 18.sp
        )
        // vm.response is read on each recomposition. If the response or its totalCount is null,
        // the label is followed by blank text.
        Text(
            vm.response?.totalCount ?: "",
            color = MaterialTheme.colors.highlightColor,
            fontSize = 18.sp
        )
        Text(
            stringResource(Res.string.differenceDetailTitle),
            modifier = Modifier.padding(start = 12.dp),
            color = MaterialTheme.colors.titleColor,
            fontSize = 18.sp
        )
        // The total amount goes to CollectionPrice as a string with the highlight colour, so a
        // null response gives it an empty string.
        CollectionPrice(
            vm.response?.totalAmount ?: "",
            MaterialTheme.colors.highlightColor
        )
    }
    // Column header row of the item list
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(MaterialTheme.colors.itemBackground),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This header takes the flexible width, so it sits above the name and reason column of the
        // item cards. The next header, fixed at 80dp, sits above the count column.
        Text(
            stringResource(Res.string.differenceDetailGoodNameReson),
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            color = MaterialTheme.colors.titleColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            stringResource(Res.string.differenceDetailAmount),
            modifier = Modifier.width(80.dp),
            color = MaterialTheme.colors.titleColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
    // Divider line under the header
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(MaterialTheme.colors.dividerColor)
    )
}
