/*
 * Lays out the sign-order query header as a run of siblings placed into the caller's column: a tip
 * line, an order-number row, a divider and the date picker. The text field writes to the view
 * model on every keystroke. The dates shown come from the caller's strings, and the picker's
 * callback goes back to the caller unchanged.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rt.b2b.delivery.presentation.screens.business.SignOrderQueryViewModel
import com.rt.b2b.delivery.presentation.screens.business.compose.business.BusinessMenuType

import datehead.DateStartEndDayCompose
import datehead.DateTipCompose

import org.jetbrains.compose.resources.stringResource

import app.strings.Res
import app.strings.performance_end
import app.strings.sign_order_id
import app.strings.sign_order_input_hint
import app.strings.sign_order_start
import app.strings.sign_order_tips

import theme.divider
import theme.itemBackground
import theme.textPrimary
import theme.textSecondary

import ui.textfield.CustomTextField
import ui.textfield.HintContent

/**
 * 签收单查询头部：日期提示、订单号输入、起止日期选择和重置/查询按钮。
 * The order number stays in model.orderNo; only the two dates are handed to onDateRangeSelected.
 */
@Composable
fun DateRangeSearchBar(
    model: SignOrderQueryViewModel,
    startText: String,
    endText: String,
    onDateRangeSelected: (String, String) -> Unit
) {
    DateTipCompose(BusinessMenuType.SIGN_ORDER, stringResource(Res.string.sign_order_tips))
    // The hint text is read here in composable scope because remember's calculation lambda cannot
    // call composable functions such as stringResource.
    val hintText = stringResource(Res.string.sign_order_input_hint)
    Row(
        modifier = Modifier.fillMaxWidth().height(55.dp).background(MaterialTheme.colors.itemBackground),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(Res.string.sign_order_id),
            modifier = Modifier.padding(start = 12.dp),
            color = MaterialTheme.colors.textSecondary,
            fontSize = 16.sp
        )
        // The box takes the width the label leaves, with 20dp before the field and 10dp after it,
        // and it centres the field vertically in the 55dp row.
        Box(
            modifier = Modifier.weight(1f).fillMaxHeight().padding(start = 20.dp, end = 10.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // remember keeps one HintContent while the bar stays in composition, so a new one is
            // not built on every keystroke's recomposition.
            CustomTextField(
                value = model.orderNo,
                onValueChange = { model.orderNo = it },
                hint = remember { HintContent.createTextHintCompose(hintText) },
                textColor = MaterialTheme.colors.textPrimary,
                fontSize = 16.sp,
                modifier = Modifier.fillMaxHeight().fillMaxWidth()
            )
        }
    }
    // A 0.5dp divider separates the order-number row from the date picker below it.
    Spacer(modifier = Modifier.fillMaxWidth().height(0.5.dp).background(MaterialTheme.colors.divider))
    // onDateRangeSelected is passed on as onQueryAction without any change, so the two strings the
    // picker reports reach the caller directly.
    DateStartEndDayCompose(
        startDayTitle = stringResource(Res.string.sign_order_start),
        endDayTitle = stringResource(Res.string.performance_end),
        startDay = startText,
        endDay = endText,
        onQueryAction = onDateRangeSelected
    )
}
