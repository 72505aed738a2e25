/*
 * Compose UI for a signed-order list: one function draws a single order entry, one draws a summary
 * bar with the total, and one turns a pay-type code into a display label. signOrderItem lays out
 * four label/value rows from a ResultsBean and ends with a 0.5dp divider, with each nullable field
 * replaced by an empty string so the Text calls never receive null. signTotal reads queryResponse
 * and orders from SignOrderQueryViewModel to decide whether a total value is shown. getPayType is
 * called from inside signOrderItem's composition, because stringResource can only be used in a
 * composable.
 */
package app.ui.sign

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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import collection.CollectionPrice

import com.rt.b2b.delivery.data.remote.dto.business.ResultsBean
import com.rt.b2b.delivery.presentation.screens.business.SignOrderQueryViewModel

import org.jetbrains.compose.resources.stringResource

import app.strings.Res
import app.strings.messageTitle
import app.strings.mineAlipayMoney
import app.strings.mineCollectionTitle
import app.strings.mineTitle
import app.strings.mineTotalMoney
import app.strings.mineTransferMoney
import app.strings.sign_order_actual_money_item
import app.strings.sign_order_id
import app.strings.sign_order_money_item
import app.strings.sign_order_name_item
import app.strings.sign_order_sign_time_item
import app.strings.sign_total_label

import theme.divider
import theme.itemBackground
import theme.labelText
import theme.totalBackground
import theme.totalLabel
import theme.totalValue
import theme.valueText

// ==================== Composable组件 ====================

@Composable
fun signOrderItem(resultsBean: ResultsBean) {
    // 单行背景
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.itemBackground)
    ) {
        // 第一行：单号
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label carries the 12dp start inset, and the value Text has no padding of its
            // own, so the value sits directly after the label text rather than in a fixed column.
            Text(
                text = stringResource(Res.string.sign_order_id),
                modifier = Modifier.padding(start = 12.dp),
                textAlign = TextAlign.Start,
                color = MaterialTheme.colors.labelText,
                fontSize = 18.sp
            )
            // A null order number is shown as an empty string, so the row still renders with just
            // its label.
            Text(
                text = resultsBean.orderNo ?: "",
                color = MaterialTheme.colors.valueText,
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
        }

        // 第二行：签收时间
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The second row repeats the first row's 12dp top padding, so the first two rows are
            // evenly spaced below the top edge.
            Text(
                text = stringResource(Res.string.sign_order_sign_time_item),
                modifier = Modifier.padding(start = 12.dp),
                textAlign = TextAlign.Start,
                color = MaterialTheme.colors.labelText,
                fontSize = 18.sp
            )
            Text(
                text = resultsBean.signTime ?: "",
                color = MaterialTheme.colors.valueText,
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
        }

        // 第三行：驿站名称
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This row has no top padding, so it sits directly under the sign-time row.
            Text(
                text = stringResource(Res.string.sign_order_name_item),
                modifier = Modifier.padding(start = 12.dp),
                textAlign = TextAlign.Start,
                color = MaterialTheme.colors.labelText,
                fontSize = 18.sp
            )
            // The station name uses start alignment, while the order-number and sign-time values
            // use center alignment.
            Text(
                text = resultsBean.stationName ?: "",
                color = MaterialTheme.colors.valueText,
                fontSize = 18.sp,
                textAlign = TextAlign.Start
            )
        }

        // 第四行：金额、支付方式
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 金额
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
            ) {
                // Each half of this row has weight(1f), so the amount and the pay type split the
                // width equally, and each half is inset 12dp from its start.
                Text(
                    text = stringResource(Res.string.sign_order_money_item),
                    color = MaterialTheme.colors.labelText,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start
                )
                // A null amount is passed on as an empty string, so CollectionPrice always
                // receives a non-null value.
                CollectionPrice(resultsBean.payAmount ?: "", MaterialTheme.colors.valueText)
            }

            // 支付方式
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
            ) {
                // This label stays at its natural width, and the pay-type Text after it takes the
                // rest of this half of the row.
                Text(
                    text = stringResource(Res.string.sign_order_actual_money_item),
                    color = MaterialTheme.colors.labelText,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start
                )
                // A null payType becomes an empty string, which getPayType maps to an empty label.
                // weight(1f) limits the text to the space left after the label, and it is cut with
                // an ellipsis on a single line.
                Text(
                    text = getPayType(resultsBean.payType ?: ""),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colors.valueText,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // 分隔线
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(MaterialTheme.colors.divider)
        )
    }
}

/**
 * Draws a 55dp summary bar with the total label always shown, and the total value only when the
 * view model holds a response and at least one order.
 */
@Composable
fun signTotal(vm: SignOrderQueryViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp)
            .background(MaterialTheme.colors.totalBackground),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is shown even when there is no response or no orders, so the bar keeps its
        // height and caption while empty.
        Text(
            text = stringResource(Res.string.sign_total_label),
            modifier = Modifier.padding(start = 12.dp),
            color = MaterialTheme.colors.totalLabel,
            fontSize = 18.sp
        )
        // Both conditions must hold: a response with an empty orders list, or orders with no
        // response, shows only the label.
        if (vm.queryResponse != null && vm.orders.size > 0) {
            // The safe call and empty-string fallback also cover a response whose total field is
            // null.
            Text(
                text = vm.queryResponse?.total ?: "",
                color = MaterialTheme.colors.totalValue,
                fontSize = 18.sp
            )
        }
    }
}

/**
 * 获取支付类型字符串
 */
@Composable
fun getPayType(payType: String): String {
    // Matching is by exact string, so "1" through "6" each select one resource; any other value,
    // such as the empty string passed for a null payType or " 1" with a space, returns an empty
    // label.
    return when (payType) {
        "1" -> stringResource(Res.string.mineAlipayMoney)
        "2" -> stringResource(Res.string.messageTitle)
        "3" -> stringResource(Res.string.mineTransferMoney)
        "4" -> stringResource(Res.string.mineTotalMoney)
        "5" -> stringResource(Res.string.mineCollectionTitle)
        "6" -> stringResource(Res.string.mineTitle)
        else -> ""
    }
}
