/*
 * Draws the performance query table in Compose. AllAmountCompose shows the total-commission line
 * from the view model, then a 44dp header row of three column labels and a thin divider.
 * PerformanceOrderCompose draws one daily detail row from a PerformanceItem. Both rows split the
 * width into three equal weighted columns, with a 12dp inset at the outer edges and start, center
 * and end alignment, so detail cells line up under the header labels.
 */
package performance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rt.b2b.delivery.data.remote.dto.business.PerformanceItem
import com.rt.b2b.delivery.presentation.screens.business.PerformanceQueryViewModel

import app.strings.Res
import app.strings.performance_all_amount
import app.strings.performance_date
import app.strings.performance_single
import app.strings.performance_stores

import theme.blackTextColor
import theme.dividerColor
import theme.headerBackgroundColor

import org.jetbrains.compose.resources.stringResource

/**
 * 总提成计算
 */
@Composable
fun  AllAmountCompose(vm:PerformanceQueryViewModel){
    // The amount follows the label directly from the start edge, and only the label carries
    // padding.
    Row(
        modifier=Modifier.fillMaxWidth()
            .padding(top = 10.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(Res.string.performance_all_amount),
            modifier=Modifier.padding(start=12.dp),
            fontSize = 18.sp,
            color = MaterialTheme.colors.blackTextColor)
        // If performance or its total is null, this shows empty text.
        Text(
            vm.performance?.total?.toString() ?: "",
            fontSize = 18.sp,
            color = MaterialTheme.colors.blackTextColor)
    }
    // This row's height, background, weights and paddings must stay in step with
    // PerformanceOrderCompose, or the detail cells drift out from under their labels.
    Row ( modifier=Modifier
        .fillMaxWidth()
        .height(44.dp)
        .background(MaterialTheme.colors.headerBackgroundColor),
        verticalAlignment = Alignment.CenterVertically){
        // Each column takes weight 1f, so on a 360dp-wide row each gets 120dp, and a longer label
        // is cut to one line with an ellipsis.
        Text(
            stringResource(Res.string.performance_date),
            modifier=Modifier.weight(1f).padding(start=12.dp),
            fontSize = 16.sp,
            color = MaterialTheme.colors.blackTextColor,
            textAlign = TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Text(
            stringResource(Res.string.performance_single),
            modifier=Modifier.weight(1f),
            fontSize = 16.sp,
            color = MaterialTheme.colors.blackTextColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The 12dp end padding applies inside this column's weighted share, mirroring the start
        // padding of the first column.
        Text(
            stringResource(Res.string.performance_stores),
            modifier=Modifier.padding(end=12.dp).weight(1f),
            fontSize = 16.sp,
            color = MaterialTheme.colors.blackTextColor,
            textAlign = TextAlign.End,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
    // This draws a 0.5dp full-width line by filling the spacer with the divider color, separating
    // the header from the rows below.
    Spacer(
        modifier = Modifier.fillMaxWidth().height(0.5.dp)
            .background(MaterialTheme.colors.dividerColor)
    )
}

/**
 * 每日业绩明细行
 */
@Composable
fun PerformanceOrderCompose(
    performanceItem: PerformanceItem,
){
    // This row uses the same background as the header row in AllAmountCompose.
    Row (modifier=Modifier.fillMaxWidth()
        .height(44.dp)
        .background(MaterialTheme.colors.headerBackgroundColor),
        verticalAlignment = Alignment.CenterVertically){
        // A null day, order count or station count shows as empty text, so the cell is blank but
        // its column keeps its width.
        Text(
            performanceItem.queryDay?:"",
            modifier=Modifier.weight(1f).padding(start = 12.dp),
            fontSize = 16.sp,
            color = MaterialTheme.colors.blackTextColor,
            textAlign = TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The count is centred so it sits under the single-count header label.
        Text(
            performanceItem.orderCount?:"",
            modifier=Modifier.weight(1f),
            fontSize = 16.sp,
            color = MaterialTheme.colors.blackTextColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The count is end-aligned with the 12dp inset to match the stores header label.
        Text(
            performanceItem.stationCount?:"",
            modifier=Modifier.padding(end = 12.dp).weight(1f),
            fontSize = 16.sp,
            color = MaterialTheme.colors.blackTextColor,
            textAlign = TextAlign.End,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
