/*
 * Draws the return-order query list: a header row with the order count and one card per
 * RefundItem. Neither part changes any state. The header reads refundPage and refundItems from the
 * view model, and each card passes its three fields to refundItemRow, which pairs a localized
 * label with the value.
 */
package views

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

import com.rt.b2b.delivery.data.remote.dto.business.RefundItem
import com.rt.b2b.delivery.presentation.screens.business.ReturnGoodsQueryViewModel

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

import app.strings.Res
import app.strings.return_date
import app.strings.return_detail_no
import app.strings.return_order_num
import app.strings.return_shop_name

import theme.divider
import theme.itemBackground
import theme.labelText
import theme.totalBackground
import theme.totalLabel
import theme.totalValue
import theme.valueText

/**
 * 退货单数量栏：显示本次查询的退货单总数，列表为空时只显示标题。
 */
@Composable
fun RefundListHeader(vm: ReturnGoodsQueryViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp)
            .background(MaterialTheme.colors.totalBackground),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(Res.string.return_order_num),
            modifier = Modifier.padding(start = 12.dp),
            color = MaterialTheme.colors.totalLabel,
            fontSize = 18.sp
        )
        // The count shows only when both conditions hold: a page has loaded and the item list is
        // not empty. For example, a loaded page whose item list is empty shows only the label.
        if (vm.refundPage != null && vm.refundItems.size > 0) {
            Text(
                text = vm.refundPage?.total ?: "",
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colors.totalValue,
                fontSize = 18.sp
            )
        }
    }
}

/**
 * 退货单列表项：退货单编号、门店名称、退货申请日期，底部分隔线。
 */
@Composable
fun RefundItemView(item: RefundItem) {
    // The 12dp bottom padding matches the 12dp top padding of each row, so the last row is spaced
    // like the others.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.itemBackground)
            .padding(bottom = 12.dp)
    ) {
        refundItemRow(Res.string.return_detail_no, item.refundNo)
        refundItemRow(Res.string.return_shop_name, item.stationName)
        refundItemRow(Res.string.return_date, item.refundTime)
    }
    // The divider is a sibling after the Column, so it lies outside the card's background and
    // padding, in whatever layout holds the card.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(MaterialTheme.colors.divider)
    )
}

/**
 * Puts one label and value pair on a line. The 12dp top padding of each row is the only spacing
 * between the three rows of a card.
 */
@Composable
private fun refundItemRow(label: StringResource, value: String?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(label),
            modifier = Modifier.padding(start = 12.dp),
            color = MaterialTheme.colors.labelText,
            fontSize = 18.sp
        )
        // The value has no padding of its own and follows the label directly. A null value prints
        // as an empty string, so the label still shows.
        Text(
            text = value ?: "",
            color = MaterialTheme.colors.valueText,
            fontSize = 18.sp
        )
    }
}
