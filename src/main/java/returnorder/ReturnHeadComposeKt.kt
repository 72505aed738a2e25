/*
 * Builds the return-goods filter header: a date tip, tappable start and end date rows, an
 * order-number field, and reset and query buttons. ReturnHeadCompose shows the tip and then
 * delegates to ReturnStartEndDayCompose. That composable keeps both dates in its own remembered
 * state, seeded from its parameters, and reuses one CustomDateDialog for both dates;
 * selectedDayType decides which date the dialog reads and writes. The order number is stored in
 * vm.orderNo, which ReturnOrderNumCompose reads and writes and the reset button clears. The query
 * button sends only the two date strings to onQueryAction, so the caller must read the order
 * number from vm.
 */
package returnorder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.business.ReturnGoodsQueryViewModel
import com.rt.b2b.delivery.presentation.screens.business.compose.business.BusinessMenuType
import com.rt.b2b.delivery.presentation.screens.dialog.CustomDateDialog

import app.strings.Res
import app.strings.cleanButton
import app.strings.nextpage2
import app.strings.performance_end
import app.strings.performance_qurey
import app.strings.performance_reset
import app.strings.return_date_tips
import app.strings.return_go_home_start
import app.strings.return_order_hint
import app.strings.return_order_no_edit

import datehead.DateTipCompose

import theme.divider
import theme.f4f4f4
import theme.fe4a45
import theme.text333333
import theme.text666666

import kotlinx.datetime.Clock
import kotlinx.datetime.todayIn

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import ui.textfield.CustomTextField
import ui.textfield.HintContent
import ui.textfield.ModifierFactory

/**
 * 退货头部筛选区容器。
 *
 * 包含日期提示、起止日期筛选、单号筛选和重置/查询按钮。
 */
@Composable
fun ReturnHeadCompose(vm: ReturnGoodsQueryViewModel,startDay:String,endDay:String,onQueryAction:(String,String)->Unit ){
    DateTipCompose(BusinessMenuType.RETURN_GOODS,stringResource(Res.string.return_date_tips))
    // The startDay and endDay passed here only seed remember blocks that have no key, so if the
    // caller later passes different values, the rows keep showing the dates already stored
    // locally.
    ReturnStartEndDayCompose(vm = vm, startDayTitle = stringResource(Res.string.return_go_home_start), endDayTitle = stringResource(
        Res.string.performance_end), startDay = startDay,endDay = endDay,onQueryAction)
}


/**
 * 退货起止日期筛选区。
 *
 * 包含开始/结束日期入口、起止日期弹窗，以及单号筛选和重置/查询按钮。
 */
@Composable
fun ReturnStartEndDayCompose(
    vm: ReturnGoodsQueryViewModel,
    startDayTitle: String,
    endDayTitle: String,
    startDay: String,
    endDay: String,
    onQueryAction: (String, String) -> Unit
) {
    //开始日期
    var startDay by remember { mutableStateOf(startDay) }
    //结束日期
    var endDay by remember { mutableStateOf(endDay) }
    // The local startDay and endDay declared above shadow the parameters. This flag and
    // selectedDayType together decide whether the single dialog is shown and which of the two
    // dates it edits.
    var showDatePicker by remember { mutableStateOf(false) }
    var selectedDayType by remember { mutableStateOf(0) } // 0: 开始日期, 1: 结束日期
    // This is re-read on every recomposition in the system default time zone. Its toString gives
    // the zero-padded year-month-day text that the dialog parsing below splits on "-".
    val today = Clock.System.todayIn(kotlinx.datetime.TimeZone.currentSystemDefault())

    // 开始日期和结束日期选择
    Row(
        modifier = Modifier.fillMaxWidth().height(55.dp).background(MaterialTheme.colors.f4f4f4).clickableNoIndication {
            // Setting the target before showing the dialog in the same click means the dialog
            // parses startDay rather than whichever date it edited last time.
            selectedDayType = 0
            showDatePicker = true
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 开始日期
        Text(
            modifier = Modifier.padding(start=12.dp),
            text = startDayTitle,
            color = MaterialTheme.colors.text666666,
            fontSize = 16.sp
        )

        // weight(1f) makes the date take all leftover width, which pushes the arrow to the row's
        // end. The one clipped line keeps a long value from wrapping inside the fixed 55dp row.
        Text(
            text = startDay,
            color = MaterialTheme.colors.text333333,
            fontSize = 18.sp,
            overflow = TextOverflow.Clip,
            maxLines = 1,
            modifier = Modifier.weight(1f).padding(start=25.dp)
        )

        // 箭头图标
        Image(
            painter = painterResource(Res.drawable.nextpage2),
            contentDescription = null,
            modifier = Modifier.padding(end=12.dp),
            contentScale = ContentScale.Fit
        )
    }

    // This 0.5dp strip in the divider colour separates the two date rows.
    Spacer(
        modifier = Modifier.fillMaxWidth().height(0.5.dp).background(MaterialTheme.colors.divider)
    )
    // 结束日期
    Row(
        modifier = Modifier.fillMaxWidth().height(55.dp).background(MaterialTheme.colors.f4f4f4).clickableNoIndication {
            // Marks the end date as the dialog's target, mirroring the start row.
            selectedDayType = 1
            showDatePicker = true
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Label for the end date. It uses the same padding and colour as the start label so the
        // two rows line up.
        Text(
            modifier = Modifier.padding(start=12.dp),
            text = endDayTitle,
            color = MaterialTheme.colors.text666666,
            fontSize = 16.sp
        )
        // Shows the current local endDay, which the dialog's confirm handler updates.
        Text(
            text = endDay,
            color = MaterialTheme.colors.text333333,
            fontSize = 18.sp,
            overflow = TextOverflow.Clip,
            maxLines = 1,
            modifier = Modifier.weight(1f).padding(start=25.dp)
        )
        // 箭头图标
        Image(
            painter = painterResource(Res.drawable.nextpage2),
            contentDescription = null,
            modifier = Modifier.padding(end=12.dp),
            contentScale = ContentScale.Fit
        )
    }

    // Divider placed between the end-date row and the order-number row.
    Spacer(
        modifier = Modifier.fillMaxWidth().height(0.5.dp).background(MaterialTheme.colors.divider)
    )

    // 退货单号
    ReturnOrderNumCompose(vm)

    // Two equally weighted buttons split the row, with a fixed spacer between them.
    Row(
        modifier = Modifier.fillMaxWidth().height(60.dp).background(MaterialTheme.colors.f4f4f4),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // 重置按钮
        Surface(
            modifier = Modifier.weight(1f).height(44.dp).padding(start = 12.dp)
                .border(1.dp, MaterialTheme.colors.divider, RoundedCornerShape(4.dp)).clickableNoIndication {
                    // Reset clears the order number in vm and sets both dates to today's
                    // year-month-day text. It does not call onQueryAction, so the results change
                    // only when query is tapped.
                    vm.orderNo = ""
                    startDay = today.toString()
                    endDay= today.toString()
                    }
        ) {
            // The Box centres the label inside the bordered 44dp Surface.
            Box(
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(Res.string.performance_reset),
                    color = MaterialTheme.colors.text333333,
                    fontSize = 18.sp
                )
            }
        }

        // Fixed gap that separates reset from query.
        Spacer(modifier = Modifier.fillMaxHeight().size(25.dp))
        // Query passes the current local date strings, not the original parameters, so dates
        // picked in the dialog reach the caller only here.
        Surface(
            modifier = Modifier.weight(1f).height(44.dp).padding(end = 12.dp).clickableNoIndication {onQueryAction.invoke(startDay,endDay)},
            color = MaterialTheme.colors.fe4a45,
            shape = RoundedCornerShape(4.dp)
        ) {
            Box(
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(Res.string.performance_qurey),
                    color = Color.White,
                    fontSize = 18.sp
                )
            }
        }
    }

    // 日期选择弹窗
    if (showDatePicker) {
        // 解析当前日期
        val dateStr = if (selectedDayType == 0) startDay else endDay
        // Precondition: dateStr must hold at least three "-"-separated integer parts. If there are
        // fewer parts, indexing throws; if a part is not a number, toInt throws. Both
        // today.toString() and the confirm handler produce this shape.
        val dateParts = dateStr.split("-")
        val initialYear = dateParts[0].toInt()
        val initialMonth = dateParts[1].toInt()
        val initialDay = dateParts[2].toInt()
        // Dismiss and cancel only hide the dialog. Confirm also hides it and writes back to
        // whichever date selectedDayType names.
        CustomDateDialog(
            initialYear = initialYear,
            initialMonth = initialMonth,
            initialDay = initialDay,
            onDismiss = {
                showDatePicker = false
            },
            onCancel = {
                showDatePicker = false
            },
            onConfirm = { year, month,day ->
                showDatePicker = false
                // 更新日期
                if (selectedDayType == 0) {
                    // Values below 10 get a leading zero, so month 3 becomes "03" and day 11 stays
                    // "11". This keeps the same padded form that toString produces and that the
                    // split above reads.
                    startDay = "${year}-${if (month.toInt() < 10) "0$month" else month}-${if (day.toInt() < 10) "0$day" else day}"
                } else {
                    // Same padding for the end date, so both strings keep one format.
                    endDay = "${year}-${if (month.toInt() < 10) "0$month" else month}-${if (day.toInt() < 10) "0$day" else day}"
                } }
        )
    }
}

/**
 * 退货单号筛选区。
 *
 * @param vm 当前页面 ViewModel，保存退货单号。
 */
@Composable
fun ReturnOrderNumCompose(vm: ReturnGoodsQueryViewModel) {
    // The text is resolved here because stringResource must be called in composition. The remember
    // below captures it once, so the hint keeps this first value.
    val orderHint = stringResource(Res.string.return_order_hint)
    // Same 55dp height and background as the date rows, so the three filter rows line up.
    Row(
        modifier = Modifier.fillMaxWidth().height(55.dp).background(MaterialTheme.colors.f4f4f4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed label on the left, in the same style as the date titles.
        Text(
            modifier = Modifier.padding(start = 12.dp),
            text = stringResource(Res.string.return_order_no_edit),
            color = MaterialTheme.colors.text333333,
            fontSize = 16.sp
        )

        // 退货单号
        Box(
            modifier = Modifier.weight(1f).fillMaxHeight().padding(start = 20.dp, end = 10.dp)
        ) {
                // The field shows vm.orderNo and writes each edit straight back to it. Reset and
                // the clear icon change the same property.
                CustomTextField(
                    value = vm.orderNo,
                    onValueChange = {
                        vm.orderNo = it
                    },
                    modifier = Modifier.fillMaxHeight().fillMaxWidth(),
                    hint = remember { HintContent.createTextHintCompose(orderHint) },
                    fontSize = 16.sp,
                    textColor = MaterialTheme.colors.text333333,
                    modifierFactory = ModifierFactory.create(
                        shape = RoundedCornerShape(0.dp),
                        color = Color(0xFFFFFFFF)
                    ),
                    contentPadding = 4.dp,
                    cursorBrush = SolidColor(MaterialTheme.colors.fe4a45),
                    trailingIcon = {
                        if (vm.orderNo.isNotEmpty()){
                            // The clear icon is composed only while the order number is non-empty.
                            // Tapping it sets the number to "", which removes the icon again.
                            Image(
                                painter = painterResource(Res.drawable.cleanButton),
                                contentDescription = null,
                                modifier = Modifier.size(30f.dp, 30f.dp).clickableNoIndication(onClick = {
                                    vm.orderNo = ""
                                }),
                                contentScale = ContentScale.Fit
                            )
                        }

                    }
                )
        }

    }
    // Divider under the order-number row, separating it from the button row that follows.
    Spacer(
        modifier = Modifier.fillMaxWidth().height(0.5.dp).background(MaterialTheme.colors.divider)
    )
}
