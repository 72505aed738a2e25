/*
 * Shows a dialog for editing the difference quantity of an order good, filtering what is typed,
 * validating it on confirm and writing it back to the good. EditDifferCountDialog keeps its own
 * copy of the text, which dialogContent updates through a callback on every edit and on clear.
 * placeHolderText draws the hint and the clear icon around the field. On confirm the code checks
 * for repeated dots, then clamps, truncates or zeroes the value, assigns differCount on the same
 * OrderGood object and passes that object to onConfirmAction.
 */
package differedit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.strings.Res
import app.strings.cancel
import app.strings.cleanButton
import app.strings.confirm
import app.strings.differenceAddAbnormalPleaseInput
import app.strings.differenceAddCountLimit
import app.strings.differenceAddDifferCount
import app.strings.differenceAddInvalidCount
import com.rt.b2b.delivery.data.remote.dto.manager.OrderGood
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import kotlin.text.Regex
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import theme.cursorColor
import theme.divider
import theme.hint
import theme.textColor
import theme.ThemeColors

@Composable
fun EditDifferCountDialog(
    orderGood: OrderGood,
    dismiss: () -> Unit,
    onConfirmAction: (OrderGood) -> Unit,
) {
    //输入的异常数量
    var inputText by remember {
        // Starts from the saved value. When isStandard is 1 it uses the Double's own text, so 1.5
        // gives "1.5". Otherwise the value is cut to an Int first, so 3.0 shows "3" rather than
        // "3.0".
        mutableStateOf(
            if (orderGood.isStandard == 1) {
                orderGood.differCount.toString()
            } else {
                orderGood.differCount.toInt().toString()
            }
        )
    }
    // Both flags false mean a back press or a tap outside does not dismiss the dialog.
    AlertDialog(
        properties = DialogProperties(false, false),
        onDismissRequest = {
            dismiss.invoke()
        },
        title = {
            Text(
                text = stringResource(Res.string.differenceAddDifferCount),
                color = ThemeColors.dialogTextColor(MaterialTheme.colors),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        },
        text = {
            dialogContent(orderGood) { result ->
                //输入的异常数量
                inputText = result
            }
        },
        confirmButton = {
            Button(onClick = {
                if (hasMultipleDots(inputText)) {
                    // 输入中含有多个“.”
                    SnackbarMessenger.showResource(Res.string.differenceAddInvalidCount)
                } else {
                    if (inputText.isNotEmpty() && inputText != ".") {
                        // Compares the full, untruncated number. With goodCountValue 2, the input
                        // "2.0001" is over the limit, so it is clamped to 2, a notice is shown and
                        // the confirm still goes ahead.
                        if (inputText.toDouble() > orderGood.goodCountValue) {
                            orderGood.differCount = orderGood.goodCountValue
                            //差异数量已达上限
                            SnackbarMessenger.showResource(Res.string.differenceAddCountLimit)
                        } else {
                            //限制小数位数
                            orderGood.differCount = limitDecimalPlaces(inputText).toDouble()
                        }
                    } else {
                        orderGood.differCount = 0.0
                    }
                    // Reached only when the text has at most one dot. On the multiple-dot path
                    // only a message is shown and onConfirmAction is not called.
                    onConfirmAction.invoke(orderGood)
                }
            }) {
                //确定
                Text(text = stringResource(Res.string.confirm), color = ThemeColors.dialogButtonColor(MaterialTheme.colors))
            }
        },
        dismissButton = {
            Button(onClick = {
                dismiss.invoke()
            }) {
                //取消
                Text(text = stringResource(Res.string.cancel), color = ThemeColors.dialogButtonColor(MaterialTheme.colors))
            }
        })
}

/**
 * 对话框内容
 */
@Composable
private fun dialogContent(
    orderGood: OrderGood,
    onConfirmAction: (String) -> Unit,
) {
    //输入的数量
    var inputCount by remember {
        // Holds the field's own text, seeded the same way as the parent's copy so both start
        // equal.
        mutableStateOf(
            if (orderGood.isStandard == 1) {
                orderGood.differCount.toString()
            } else {
                orderGood.differCount.toInt().toString()
            }
        )
    }
    //isStandard 为 1 时可输入“数字”和“.”，否则只能输入数字
    val regexText = if (orderGood.isStandard == 1) {
        "[0123456789.]"
    } else {
        "[0123456789]"
    }
    // A single-character class, so findAll below keeps each allowed character and drops the rest.
    val regex = Regex(regexText)
    Column(
        modifier = Modifier.height(40.dp),
    ) {
        // Filters every change, including pasted text. "1a2.3" becomes "12.3" when dots are
        // allowed and "123" otherwise. The number of dots is not limited here, which is why
        // confirm checks it. The filtered text is also sent up to the parent.
        BasicTextField(
            value = inputCount,
            onValueChange = { newValue ->
                inputCount =
                    regex.findAll(newValue)
                        .map { it.value }
                        .joinToString("")
                onConfirmAction.invoke(inputCount)
            },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(
                color = MaterialTheme.colors.textColor,
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = if (orderGood.isStandard == 1) {
                    // The keyboard type is only a hint; the regex filter is what removes unwanted
                    // characters.
                    KeyboardType.Decimal
                } else {
                    KeyboardType.Number
                }
            ),
            singleLine = true,
            cursorBrush = SolidColor(MaterialTheme.colors.cursorColor),
            decorationBox = {
                placeHolderText(
                    text = inputCount,
                    placeHolder = it,
                ) {
                    // Clearing must also notify the parent, otherwise confirm would still read the
                    // old text.
                    inputCount = ""
                    onConfirmAction.invoke(inputCount)
                }
            }
        )
        // A thin divider line drawn under the field as its underline.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(
                    color = MaterialTheme.colors.divider,
                ),
        )
    }
}

/**
 * 是否含有多个.
 * @param inputCount String
 * @return Boolean
 */
fun hasMultipleDots(inputCount: String): Boolean {
    // Counts every '.' character. "1.2.3" has 2 dots and returns true; "1.5" has 1 and returns
    // false.
    if (inputCount.isEmpty()) return false
    var count = 0
    inputCount.toCharArray().forEach {
        if (it.toString() == ".") {
            count++
        }
    }
    return count >= 2
}

/**
 * 小数部分超过两位时截取前三位
 * @param data String
 * @return String
 */
fun limitDecimalPlaces(data: String): String {
    var result = data
    if (data.contains(".")) {
        // split keeps empty parts, so ".1234" gives ["", "1234"] and "5." gives ["5", ""]. More
        // than one dot gives more than two parts, and the text is then returned unchanged.
        val list = data.split(".")
        if (list.size == 2) {
            if (list[1].length > 2) {
                // Keeps the first three fraction digits: "1.23456" becomes "1.234" and ".1234"
                // becomes ".123". Fractions of two digits or fewer are left as they are.
                result = "${list[0].ifBlank { "" }}.${list[1].substring(0, 3)}"
            }
        }
    }
    return result
}

/**
 * 占位符文字
 *
 * @param text String
 * @param placeHolder 输入框
 * @param onClick 清除按钮点击
 */
@Composable
private fun placeHolderText(
    text: String,
    placeHolder: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    // The text field passed in as placeHolder fills the weighted box, and the clear icon takes a
    // fixed slot after it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The hint is drawn beneath the field in the same box, and only while the text is
            // empty.
            if (text.isEmpty()) {
                Text(
                    //请填写异常数量
                    text = stringResource(Res.string.differenceAddAbnormalPleaseInput),
                    color = MaterialTheme.colors.hint,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                )
            }
            placeHolder.invoke()
        }
        // The clear icon shows only when there is text. Tapping it runs onClick with no press
        // indication.
        if (text.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clickableNoIndication(onClick),
                contentAlignment = Alignment.CenterStart,
            ) {
                Image(
                    painter = painterResource(Res.drawable.cleanButton),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}
