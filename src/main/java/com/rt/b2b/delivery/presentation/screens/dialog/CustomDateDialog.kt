/*
 * Shows a date picker as a panel that slides up from the bottom of a full-window dialog.
 * CustomDateDialog supplies the dialog, the dimmed backdrop and the animation. dateContent holds a
 * DateSelectorState seeded with the initial year, month and day, which DateSelector edits. Confirm
 * reads the current selection, passes it to onConfirm and then calls the cancel callback, so the
 * caller can close the dialog through one path.
 */
package com.rt.b2b.delivery.presentation.screens.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.rt.b2b.delivery.presentation.components.date.DateSelector
import com.rt.b2b.delivery.presentation.components.date.DateSelectorState
import com.rt.b2b.delivery.presentation.components.clickableNoIndication

import org.jetbrains.compose.resources.stringResource

import app.strings.Res
import app.strings.cancel
import app.strings.sure

import theme.bgCommonColor
import theme.dividerColor
import theme.primaryColor
import theme.textDisableColor

/**
 * 自定义日期选择器
 *
 * @param onDismiss 对话框关闭选择器
 * @param onCancel 选择取消操作
 * @param onConfirm 选择确认操作
 */
@Composable
fun CustomDateDialog(
    initialYear: Int,
    initialMonth: Int,
    initialDay: Int,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    onConfirm: (Int, Int, Int) -> Unit,
) {
    // With usePlatformDefaultWidth set to false, the dialog window is not held to the platform's
    // default width, so the backdrop box and the panel can span the screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        )
    ) {
        // The box covers the whole dialog window, so a tap on the dimmed area calls onCancel
        // rather than onDismiss. The back button still goes to onDismiss.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x33000000))
                .clickableNoIndication { onCancel() },
            contentAlignment = Alignment.BottomCenter
        ) {
            // The state starts invisible with its target set to visible, so the enter slide runs
            // once when the dialog first composes. An offset of it * 2 starts the panel twice its
            // own height below its final place.
            AnimatedVisibility(
                visibleState = remember { MutableTransitionState(false).apply { targetState = true } },
                enter = slideInVertically { it * 2 },
                exit = slideOutVertically { it * 2 },
            ) {
                // The box aligns the panel to the bottom centre, so it sits like a bottom sheet.
                dateContent(
                    year = initialYear,
                    month = initialMonth,
                    day = initialDay,
                    onCancelAction = onCancel,
                    onConfirmAction = onConfirm
                )
            }
        }
    }
}

/**
 * Draws the panel body: a bar with cancel and confirm actions above the date wheels. The
 * onCancelAction callback defaults to doing nothing when the caller leaves it out.
 */
@Composable
fun dateContent(
    year: Int,
    month: Int,
    day: Int,
    onCancelAction: () -> Unit = { },
    onConfirmAction: (Int, Int, Int) -> Unit
) {
    // This remember has no keys, so the state is built once from the first year, month and day.
    // Later changes to those parameters do not reset the selection while the panel stays composed.
    val dateState = remember { DateSelectorState(year, month, day) }
    // The empty click handler takes taps on the panel itself, so they do not fall through to the
    // backdrop's onCancel.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.bgCommonColor)
            .clickableNoIndication { },
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(35.dp)
                .background(color = MaterialTheme.colors.dividerColor),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(Res.string.cancel),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .clickableNoIndication { onCancelAction() },
                color = MaterialTheme.colors.textDisableColor,
                fontSize = 16.sp,
            )
            // The weighted spacer takes all the free width, pushing cancel to the left edge and
            // confirm to the right.
            Spacer(
                Modifier
                    .weight(1f)
                    .height(1.dp)
            )
            Text(
                stringResource(Res.string.sure),
                modifier = Modifier
                    .padding(end = 12.dp)
                    .clickableNoIndication {
                        // The selection is read when the tap happens, so the callback gets what
                        // the wheels show at that moment, converted with toInt.
                        onConfirmAction(dateState.selectedYear.toInt(), dateState.selectedMonth.toInt(), dateState.selectedDay.toInt())
                        // Inside CustomDateDialog this calls onCancel straight after onConfirm, so
                        // a confirm also runs the caller's cancel handling.
                        onCancelAction()
                    },
                color = MaterialTheme.colors.primaryColor,
                fontSize = 16.sp,
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            DateSelector(
                state = dateState
            )
        }
    }
}
