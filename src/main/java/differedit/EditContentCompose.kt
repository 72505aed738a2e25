/*
 * Renders the edit card for one difference goods line: a barcode, count and name block above a row
 * with the difference reason and a stepper for the difference quantity. Each composable reads
 * fields straight from the OrderGood it is given, and the private helpers at the end change that
 * goods item or the view model's state in response to taps. The stepper buttons change differCount
 * on the goods item itself, without going through the view model. The delete icon and the
 * quantity-entry dialog instead go through the view model's orderGoods list, confirmVisible and
 * selectedGood.
 */
package differedit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rt.b2b.delivery.data.remote.dto.manager.OrderGood
import com.rt.b2b.delivery.domain.usecase.common.DecimalCalculator
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DifferentEditViewModel

import app.strings.Res
import app.strings.delete
import app.strings.differEditBarcode
import app.strings.differEditName
import app.strings.differenceAddCountLimit
import app.strings.differenceAddReason
import app.strings.differenceAddZeroMore
import app.strings.nextpage1
import app.strings.plus
import app.strings.reduce

import theme.divider
import theme.labelText
import theme.pageBackground
import theme.reasonText
import theme.valueText

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * 差异修改内容页面
 */
@Composable
fun EditContentCompose(vm: DifferentEditViewModel, orderGood: OrderGood, index: Int) {
    // Stacks the detail block above the reason and stepper row; the index parameter is not read
    // here.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(MaterialTheme.colors.pageBackground),
        verticalArrangement = Arrangement.Center // 使内容居中对齐
    ) {
        EditItemDetailView(vm, orderGood)
        BottomInputView(vm, orderGood)
    }
}

/**
 * 差异商品增减控件
 */
@Composable
fun EditAddSubtractView(vm: DifferentEditViewModel, orderGood: OrderGood) {
    Row(
        modifier = Modifier
            .height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center // 使内容居中对齐
    ) {
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .width(40.dp)
                .clickableNoIndication {
                    // Tapping the minus area lowers differCount by one, with a floor of zero, on
                    // this goods item.
                    decreaseDifferCount(orderGood)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center // 使内容居中对齐
        ) {
            Image(
                painter = painterResource(Res.drawable.reduce),
                contentDescription = null
            )
        }
        // 添加分隔符
        Spacer(
            modifier = Modifier
                .width(0.3.dp) // 设置分隔符的宽度
                .fillMaxHeight().background(MaterialTheme.colors.divider) // 设置分隔符的颜色
        )
        // Standard goods (isStandard == 1) show the raw double, so 2.5 stays "2.5". Any other
        // value truncates with toInt, so 3.0 shows "3" and 2.7 shows "2". Tapping the number opens
        // the quantity dialog for this goods item.
        Text(
            text = if (orderGood.isStandard == 1) orderGood.differCount.toString() else orderGood.differCount.toInt().toString(),
            fontSize = 18.sp,
            modifier = Modifier.padding(start = 15.dp, end = 15.dp)
                .clickableNoIndication { openDifferInput(vm, orderGood) },
            color = MaterialTheme.colors.valueText,
            textAlign = TextAlign.Center,
        )
        // 添加分隔符
        Spacer(
            modifier = Modifier
                .width(0.3.dp) // 设置分隔符的宽度
                .fillMaxHeight().background(MaterialTheme.colors.divider) // 设置分隔符的颜色
        )
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .width(40.dp)
                .clickableNoIndication {
                    // Tapping the plus area raises differCount by one, with a ceiling of
                    // goodCountValue.
                    increaseDifferCount(orderGood)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center // 使内容居中对齐
        ) {
            Image(
                painter = painterResource(Res.drawable.plus),
                contentDescription = null
            )
        }
    }
}

/**
 * 差异原因选择及数量输入
 */
@Composable
fun BottomInputView(vm: DifferentEditViewModel, orderGood: OrderGood) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier.fillMaxWidth()
            .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 15.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.weight(1f, fill = true)
                .clickableNoIndication {
                    // The whole reason area, text and arrow, is one click target that passes this
                    // goods item to the view model's selectGood.
                    vm.selectGood(orderGood)
                },
        ) {
            // An empty reason shows the differenceAddReason prompt in place of a chosen reason, in
            // the same colour and size.
            if (orderGood.reason.isEmpty()) {
                Text(
                    text = stringResource(Res.string.differenceAddReason),
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.reasonText,
                )
            } else {
                Text(
                    text = orderGood.reason,
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.reasonText,
                )
            }
            Image(
                modifier = Modifier.padding(start = 4.dp),
                painter = painterResource(Res.drawable.nextpage1),
                contentDescription = null
            )
        }
        // Draws a thin rounded border around the stepper so the minus, number and plus read as one
        // control.
        Box(
            modifier = Modifier
                .border(0.3.dp, MaterialTheme.colors.divider, RoundedCornerShape(4.dp))
                // 外部圆角
            ,
            contentAlignment = Alignment.Center
        ) {
            EditAddSubtractView(vm, orderGood)
        }
    }
}

/**
 * 差异商品明细
 */
@Composable
fun EditItemDetailView(vm: DifferentEditViewModel, orderGood: OrderGood) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.3.dp) // 设置分隔符的高度
            .background(MaterialTheme.colors.divider)
    )
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 15.dp, end = 12.dp, )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.weight(1f, fill = true)
        ) {
            Text(
                text = stringResource(Res.string.differEditBarcode),
                fontSize = 18.sp,
                color = MaterialTheme.colors.labelText,
            )
            // The barcode is passed through the view model's abbreviateKeywords before display,
            // rather than shown as stored.
            Text(
                text = vm.abbreviateKeywords(orderGood.goodBarcode),
                fontSize = 18.sp,
                color = MaterialTheme.colors.valueText,
            )
        }
        // When the delete icon below is shown, which happens outside edit mode, the count gets 35
        // dp of end padding. In edit mode, with no icon, it gets 70 dp.
        Text(
            text = orderGood.goodCount.toString(),
            fontSize = 18.sp,
            color = MaterialTheme.colors.valueText,
            textAlign = TextAlign.End,
            modifier = Modifier.padding(end = if (!vm.isEditMode()) 35.dp else 70.dp)
        )
        // Deleting is only offered outside edit mode.
        if (!vm.isEditMode()) {
            Image(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .clickableNoIndication { removeGood(vm, orderGood) },
                painter = painterResource(Res.drawable.delete),
                contentDescription = null
            )
        }
    }
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 20.dp, end = 12.dp, bottom = 15.dp)
    ) {
        Text(
            text = stringResource(Res.string.differEditName),
            fontSize = 18.sp,
            color = MaterialTheme.colors.labelText,
        )
        // A null goodName shows as empty text. The weight gives the name all width left after the
        // label, so long names wrap inside that space.
        Text(
            text = orderGood.goodName ?: "",
            fontSize = 18.sp,
            color = MaterialTheme.colors.valueText,
            modifier = Modifier.weight(1f, fill = true).padding(end = 12.dp)
        )
    }
}

/**
 * 删除商品
 */
private fun removeGood(model: DifferentEditViewModel, good: OrderGood) {
    // Removes the first element of the view model's orderGoods that equals this goods item.
    model.orderGoods.remove(good)
}

/**
 * 打开弹出框输入差异数量
 */
private fun openDifferInput(model: DifferentEditViewModel, good: OrderGood) {
    // Sets both fields together so the dialog that confirmVisible controls has the goods item it
    // edits in selectedGood.
    model.confirmVisible = true
    model.selectedGood = good
}

/**
 * 减少差异数量
 */
private fun decreaseDifferCount(good: OrderGood) {
    // Works only while the count is above zero. At zero it shows the differenceAddZeroMore message
    // and leaves the value alone.
    if (good.differCount > 0.0) {
        // Subtracts on decimal strings through DecimalCalculator and converts the result back to a
        // double.
        var num2 = DecimalCalculator.subtract(good.differCount.toString(), "1").toDouble()
        // Clamps fractional remainders to zero. For example, 0.4 − 1 = −0.6 becomes 0.0, while 2.5
        // − 1 gives 1.5 unchanged.
        if (num2 <= 0.0) {
            num2 = 0.0
        }
        good.differCount = num2
    } else {
        SnackbarMessenger.showResource(Res.string.differenceAddZeroMore)
    }
}

/**
 * 增加差异数量
 */
private fun increaseDifferCount(good: OrderGood) {
    // Works only while differCount is below goodCountValue. At or above that limit it shows the
    // differenceAddCountLimit message instead.
    if (good.differCount < good.goodCountValue) {
        // Adds one on decimal strings through DecimalCalculator, the same way decreaseDifferCount
        // subtracts.
        var num2 = DecimalCalculator.add(good.differCount.toString(), "1").toDouble()
        // Caps the step at the goods count. With goodCountValue 3.5 and differCount 3.0, the sum
        // 4.0 becomes 3.5, so differCount never passes goodCountValue.
        if (num2 > good.goodCountValue) {
            num2 = good.goodCountValue
        }
        good.differCount = num2
    } else {
        SnackbarMessenger.showResource(Res.string.differenceAddCountLimit)
    }
}
