/*
 * Draws the pay-type picker dialog entirely from a ChoosePayTypeViewModel. The outer composable
 * shows a Dialog only while the model reports it visible. The body stacks a title, a scrollable
 * list of options, a divider and cancel/confirm buttons. Tapping an option writes it into the
 * model's selectedPayType, and because that is Compose state, the list recomposes to move the
 * highlight; the buttons route to dismiss and confirm.
 */
package com.rt.b2b.delivery.presentation.screens.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import app.payment.ui.SignPayTypeItemView
import app.strings.Res
import app.strings.sign_please_choose_pay_type
import theme.dialogBackground
import theme.divider
import theme.titleText
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun ChoosePayTypeDialog(
    vm: ChoosePayTypeViewModel
) {
    // visible is backed by mutableStateOf, so reading it here makes this composable recompose
    // whenever show or dismiss flips it.
    if (vm.isShown()) {
        // usePlatformDefaultWidth = false lets the content's own fillMaxWidth and 36dp padding set
        // the width; a back press or outside tap only hides the dialog and keeps the selection.
        Dialog(
            onDismissRequest = vm::dismiss,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
            )
        ) {
            dialogContentView(vm)
        }
    }
}

@Composable
private fun bottomButtons(vm: ChoosePayTypeViewModel) {
    val onCancelClick = vm::dismiss
    val onConfirmClick = vm::confirm
    // Cancel just hides the dialog, while confirm with nothing selected leaves it open.
    cancelAndConfirmButtons(onCancelClick, onConfirmClick)
}

@Composable
private fun dialogContentView(vm: ChoosePayTypeViewModel) {
    // Padding comes before clip and background, so the rounded coloured surface is inset 36dp from
    // each screen edge; a click modifier with an empty handler is attached.
    Column(
        modifier = Modifier
            .padding(horizontal = 36.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colors.dialogBackground)
            .clickableNoIndication {}
    ) {
        Text(
            stringResource(Res.string.sign_please_choose_pay_type),
            fontSize = 20.sp,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 25.dp, bottom = 13.dp),
            color = MaterialTheme.colors.titleText,
        )
        payTypeListView(vm)
        // 分割线
        Spacer(
            modifier = Modifier
                .padding(top = 13.dp)
                .fillMaxWidth()
                .height(0.5.dp)
                .background(MaterialTheme.colors.divider)
        )
        bottomButtons(vm)
    }
}

@Composable
private fun payTypeListView(vm: ChoosePayTypeViewModel) {
    // The scroll position is remembered across recompositions while the dialog stays composed.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows are matched by key, not identity, so a preselected item passed to show highlights
        // the list entry with the same key; duplicate keys highlight several rows, and a null
        // selection highlights none.
        vm.payTypes.forEach { payTypeData ->
            SignPayTypeItemView(
                icon = payTypeData.ext,
                name = payTypeData.value,
                select = vm.selectedPayType != null && vm.selectedPayType?.key == payTypeData.key, // 设置是否选择
                onClick = { vm.selectedPayType = payTypeData }, // 设置选择事件
                modifier = Modifier.padding(horizontal = 8.dp)
            )
        }
    }
}
