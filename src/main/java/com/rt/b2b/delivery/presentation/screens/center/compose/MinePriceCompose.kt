/*
 * Shows seven collected amounts in a two-column grid and picks the source report by page. Page 0
 * reads vm.getPayReportData(); any other page reads vm.getMyReport(). The amounts and the string
 * labels are two parallel lists of seven, paired by index. Each amount goes through vm.defaultZero
 * before PriceCell draws it under its label.
 */
package com.rt.b2b.delivery.presentation.screens.center.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import app.strings.Res
import app.strings.mineAlipayMoney
import app.strings.mineCashMoney
import app.strings.mineDifferMoney
import app.strings.mineTotalMoney
import app.strings.mineTransferMoney
import app.strings.mineUnionpayMoney
import app.strings.mineWeixinMoney
import com.rt.b2b.delivery.presentation.screens.center.CenterScreenViewModel
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import theme.textPrimary
import theme.textSecondary

/**
 * Collected amounts by pay type: page 0 (today) reads the pay report, page 1 (yesterday) the my-page
 * report. Missing amounts show as "0".
 */
@Composable
fun MinePriceCompose(page: Int, vm: CenterScreenViewModel) {
    val pay = vm.getPayReportData()
    val my = vm.getMyReport()
    // Any page other than 0 takes the my-report branch. A null report still yields seven entries,
    // all null.
    val amounts = if (page == 0) {
        listOf(pay?.totalAmount, pay?.differenceAmount, pay?.cashAmount, pay?.aliPayAmount, pay?.weChatAmount, pay?.cardAmount, pay?.transferAmount)
    } else {
        listOf(my?.totalAmount, my?.differenceAmount, my?.cashAmount, my?.aliPayAmount, my?.weChatAmount, my?.cardAmount, my?.transferAmount)
    }
    // Keep this list in the same order and count as both amount lists, since index i pairs
    // labels[i] with amounts[i]. Adding a pay type means adding it to all three lists.
    val labels = listOf(
        Res.string.mineTotalMoney, Res.string.mineDifferMoney, Res.string.mineCashMoney, Res.string.mineAlipayMoney,
        Res.string.mineWeixinMoney, Res.string.mineUnionpayMoney, Res.string.mineTransferMoney
    )
    // Two cells per row; the last row holds a single cell.
    Column(modifier = Modifier.fillMaxWidth()) {
        // chunked(2) over indices 0..6 gives [0,1], [2,3], [4,5], [6], so there are four rows of
        // 70 dp each.
        labels.indices.chunked(2).forEach { row ->
            Row(modifier = Modifier.fillMaxWidth().height(70.dp), verticalAlignment = Alignment.CenterVertically) {
                row.forEach { i -> PriceCell(labels[i], vm.defaultZero(amounts[i])) }
                // The empty weight(1f) column holds the lone last cell to half width under the
                // left column, instead of letting it stretch across the row.
                if (row.size == 1) Column(modifier = Modifier.weight(1f)) {}
            }
        }
    }
}

@Composable
private fun RowScope.PriceCell(label: StringResource, amount: String) {
    // weight(1f) from RowScope gives each cell an equal share of the row's width.
    Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(label), fontSize = 14.sp, color = MaterialTheme.colors.textSecondary)
        Text(modifier = Modifier.padding(top = 8.dp), text = amount, fontSize = 18.sp, color = MaterialTheme.colors.textPrimary)
    }
}
