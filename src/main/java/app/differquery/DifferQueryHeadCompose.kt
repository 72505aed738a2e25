/*
 * Builds the header of the difference-order query screen: a menu title, an order-number input,
 * tappable start and end date rows, and reset and search buttons. DifferQueryHeadCompose seeds the
 * two dates from vm.startDay and vm.endDay, falling back to vm.today when either is empty.
 * DifferStartEndDayCompose then keeps its own remembered copies of both dates. The date dialog,
 * the reset button and the search callback read and write those copies, not the view model fields.
 * Dates are handled as year-month-day strings that are split on "-" for the dialog and rebuilt
 * with two-digit month and day.
 */
package app.differquery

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.strings.Res
import app.strings.cleanButton
import app.strings.differQueryHintOrderNum
import app.strings.differQueryOrderNum
import app.strings.differQueryReset
import app.strings.differQuerySearch
import app.strings.differQueryTitle
import app.strings.nextpage2
import app.strings.performance_end
import app.strings.performance_start
import theme.dividerColor
import theme.greyBackground
import theme.surfaceBackground
import theme.textColor
import theme.titleColor
import businessmenu.BusinessMenuTitleCompose
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.business.DifferQueryViewModel
import com.rt.b2b.delivery.presentation.screens.business.compose.business.BusinessMenuType
import com.rt.b2b.delivery.presentation.screens.dialog.CustomDateDialog
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ui.textfield.CustomTextField
import ui.textfield.HintContent
import ui.textfield.ModifierFactory

/**
 * 差异订单查询头部：菜单标题、订单编号输入和起止日期选择
 */
@Composable
fun DifferQueryHeadCompose(
        vm: DifferQueryViewModel,
        onQueryAction: (start: String, end: String) -> Unit
) {

  // The title row is tagged with the DIFFER_ORDER menu type and shows the localized query title.
  BusinessMenuTitleCompose(BusinessMenuType.DIFFER_ORDER, stringResource(Res.string.differQueryTitle))

  // The input writes straight into vm.orderNo, so the typed text lives in the view model rather
  // than in local state.
  DifferInputOrderCompose(vm)

  // ifEmpty substitutes today's date when the view model has none. These values only set the
  // initial state remembered inside DifferStartEndDayCompose, so later changes to vm.startDay or
  // vm.endDay do not reach the rows.
  DifferStartEndDayCompose(
          vm,
          startDayTitle = stringResource(Res.string.performance_start),
          endDayTitle = stringResource(Res.string.performance_end),
          startDay = vm.startDay.ifEmpty { vm.today.toString() },
          endDay = vm.endDay.ifEmpty { vm.today.toString() },
          onQueryAction = onQueryAction
  )
}

/**
 * 订单编号输入栏
 */
@Composable
fun DifferInputOrderCompose(
        vm: DifferQueryViewModel,
) {

  // The hint string is read here because stringResource is composable and cannot be called inside
  // the remember calculation below.
  val hintText = stringResource(Res.string.differQueryHintOrderNum)
  Row(
          modifier =
                  Modifier.fillMaxWidth().height(55.dp).background(
                    MaterialTheme.colors.surfaceBackground
                  ),

          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
  ) {
    // The fixed label sits on the left, and the weighted Box after it takes the remaining width.
    Text(
            text = stringResource(Res.string.differQueryOrderNum),
            modifier = Modifier.padding(start = 12.dp),
            color = MaterialTheme.colors.titleColor,
            fontSize = 16.sp
    )

    // 订单编号输入框
    Box(
            modifier =
                    Modifier.weight(1f)
                            .fillMaxHeight()
                            .padding(start = 20.dp, end = 10.dp),
            contentAlignment = Alignment.CenterStart
    ) {

      // 订单编号输入框
      CustomTextField(
              value = vm.orderNo,
              onValueChange = { vm.orderNo = it },
              hint = remember { HintContent.createTextHintCompose(hintText) },
              textColor = MaterialTheme.colors.textColor,
              fontSize = 16.sp, // 与前面文本大小一致
              modifier = Modifier.fillMaxHeight().fillMaxWidth(),

              // 自定义边框形状（例如圆角边框）
              modifierFactory =
                      ModifierFactory.create(
                              shape = RoundedCornerShape(0.dp), // 自定义边框形状
                              color = Color(0xFFFFFFFF)
                      ), // 自定义 TextField 工厂
              contentPadding = 4.dp,

              // 自定义尾部内容
              trailingIcon = {
                if (vm.orderNo.length > 0) {
                  // The clear icon is a 30 by 30 dp square and is composed only while orderNo is
                  // non-empty.
                  val size = 30
                  Image(
                          modifier =
                                  Modifier.size(size.dp, size.dp).clickableNoIndication {
                                    // Setting orderNo to "" clears the field, and on the next
                                    // recomposition the length check fails, so the icon
                                    // disappears.
                                    vm.orderNo = ""
                                  },
                          painter = painterResource(Res.drawable.cleanButton),
                          contentDescription = null, // 可以根据需要设置描述
                          contentScale = ContentScale.Fit, // 图片缩放类型
                  )
                }
              },

              // 自定义光标颜色
              cursorBrush = SolidColor(MaterialTheme.colors.greyBackground),
      )
    }
  }

  // This 0.5 dp spacer with a divider-colored background draws the line under the input row.
  Spacer(modifier = Modifier.fillMaxWidth().height(0.5f.dp).background(MaterialTheme.colors.dividerColor))
}

/**
 * 带日期选择功能的扩展组件
 */
@Composable
fun DifferStartEndDayCompose(
        vm: DifferQueryViewModel,
        startDayTitle: String,
        endDayTitle: String,
        startDay: String,
        endDay: String,
        onQueryAction: (start: String, end: String) -> Unit
) {

  // Today's date is recomputed on every recomposition in the system time zone. Its toString is ISO
  // year-month-day, the same form the dialog code parses, and the reset button uses it.
  val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
  // 保存起始日期和结束日期的状态
  val startDay = remember { mutableStateOf(startDay) }
  // remember has no key, so the startDay and endDay parameters only give the first value. These
  // locals shadow the parameters, and from then on the rows show only this state.
  val endDay = remember { mutableStateOf(endDay) }

  // 控制日期选择对话框的状态
  val showDialog = remember { mutableStateOf(false) }

  //  0： 选择的是开始日期  1：选择的是结束日期
  val whichField = remember { mutableStateOf(0) }

  // 显示起始日期的布局
  Row(
          modifier =
                  Modifier.fillMaxWidth()
                          .height(55.dp)
                          .background(MaterialTheme.colors.surfaceBackground)
                          .clickableNoIndication {
                            // The field index must be set before the dialog opens, because the
                            // dialog parses whichever date whichField selects and later writes the
                            // result back to it.
                            whichField.value = 0
                            showDialog.value = true
                          },
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
            text = startDayTitle,
            modifier = Modifier.padding(start = 12.dp),
            color = MaterialTheme.colors.titleColor,
            fontSize = 16.sp
    )

    // The current local start date is shown on a single line and cut with an ellipsis if it is too
    // wide.
    Text(
            text = startDay.value,
            color = MaterialTheme.colors.textColor,
            modifier = Modifier.weight(1f).padding(start = 25.dp),
            overflow = TextOverflow.Ellipsis,
            fontSize = 18.sp,
            maxLines = 1
    )

    // The trailing arrow image is decoration only; the tap is handled by the whole row.
    Image(
            painter = painterResource(Res.drawable.nextpage2),
            contentDescription = null, // 可以根据需要设置描述
            contentScale = ContentScale.Fit, // 图片缩放类型
            modifier = Modifier.padding(end = 12.dp)
    )
  }

  Spacer(modifier = Modifier.fillMaxWidth().height(0.5f.dp).background(MaterialTheme.colors.dividerColor))
  // 显示结束日期的布局
  Row(
          modifier =
                  Modifier.fillMaxWidth()
                          .height(55.dp)
                          .background(MaterialTheme.colors.surfaceBackground)
                          .clickableNoIndication {
                            // Same as the start row, but index 1 routes the dialog to the end
                            // date.
                            whichField.value = 1
                            showDialog.value = true
                          },
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
            text = endDayTitle,
            modifier = Modifier.padding(start = 12.dp),
            color = MaterialTheme.colors.titleColor,
            fontSize = 16.sp
    )

    // The current local end date is shown with the same single-line ellipsis layout as the start
    // date.
    Text(
            text = endDay.value,
            modifier = Modifier.weight(1f).padding(start = 25.dp),
            overflow = TextOverflow.Ellipsis,
            fontSize = 18.sp,
            maxLines = 1,
            color = MaterialTheme.colors.textColor
    )

    // This trailing arrow mirrors the start row.
    Image(
            painter = painterResource(Res.drawable.nextpage2),
            contentDescription = null, // 可以根据需要设置描述
            contentScale = ContentScale.Fit, // 图片缩放类型
            modifier = Modifier.padding(end = 12.dp)
    )
  }

  // This divider separates the date rows from the button row.
  Spacer(modifier = Modifier.fillMaxWidth().height(0.5f.dp).background(MaterialTheme.colors.dividerColor))

  Row(
          modifier =
                  Modifier.fillMaxWidth().height(60.dp).background(
                    MaterialTheme.colors.surfaceBackground
                  ),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
  ) {

    // The reset button is outlined with a 1 dp divider-colored rounded border and has no fill
    // color.
    Surface(
            modifier =
                    Modifier.weight(1f)
                            .height(44.dp)
                            .padding(start = 12.dp)
                            .border(1.dp, MaterialTheme.colors.dividerColor, RoundedCornerShape(4.dp))
                            .clickableNoIndication {
                              // Reset empties the order number and sets both local dates to today.
                              // vm.startDay and vm.endDay are left unchanged.
                              vm.orderNo = ""
                              startDay.value = today.toString()
                              endDay.value = today.toString()
                            },
    ) {
      // The label is centered inside the surface.
      Box(contentAlignment = Alignment.Center) { Text(text = stringResource(Res.string.differQueryReset)) }
    }

    // A 25 dp gap separates the two equally weighted buttons.
    Spacer(modifier = Modifier.fillMaxHeight().width(25.dp))
    // Search passes the current local start and end strings to onQueryAction. No check that start
    // is not after end is made here.
    Surface(
            modifier =
                    Modifier.weight(1f)
                            .height(44.dp)
                            .padding(end = 12.dp)
                            .clickableNoIndication { onQueryAction(startDay.value, endDay.value) },

            shape = RoundedCornerShape(4.dp),
            color = MaterialTheme.colors.greyBackground,
    ) {
      // The search label is centered on the grey filled surface.
      Box(contentAlignment = Alignment.Center) { Text(text = stringResource(Res.string.differQuerySearch)) }
    }
  }

  // The dialog is composed only while showDialog is true, and every dialog callback sets it back
  // to false.
  if (showDialog.value) {
    // 当前选中日期拆分为年、月、日
    val parts =
            if (whichField.value == 0) {
              // Splitting on "-" gives year, month and day, in that order, for the field that
              // opened the dialog.
              startDay.value.split("-")
            } else {
              endDay.value.split("-")
            }
    // toInt throws if a part is not numeric, and indexing fails if there are fewer than three
    // parts, so both date strings must keep the year-month-day form.
    val year = parts[0].toInt()
    val month = parts[1].toInt()
    val day = parts[2].toInt()

    // 显示日期选择器对话框
    CustomDateDialog(
            year,
            month,
            day,
            onDismiss = { showDialog.value = false },
            onCancel = { showDialog.value = false },
            onConfirm = { year, month, day ->
              showDialog.value = false

              var month = month.toString()
              var day = day.toString()
              if (month.toInt() < 10) {
                // For example, month 7 becomes "07" while 12 is left as is, which keeps the same
                // two-digit form that today.toString() produces.
                month = "0$month"
              }
              if (day.toInt() < 10) {
                // The day is padded the same way, so 5 becomes "05".
                day = "0$day"
              }

              if (whichField.value == 0) {
                // The chosen date is written back only to the field recorded in whichField, and
                // the other date is left as it was.
                startDay.value = "$year-$month-$day"
              } else {
                endDay.value = "$year-$month-$day"
              }
            }
    )
  }
}
