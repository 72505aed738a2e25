/*
 * Shows a modal list of order IDs that the user can tick, with a select-all control, a
 * reverse-selection control and Cancel/Confirm buttons. Every piece reads from and writes to the
 * one ChooseOrderDialogState passed down. Rows call toggleItem, the header calls selectAll and
 * toggleAll, Cancel calls setLoaded(false), and Confirm passes onConfirm to confirmSelection so
 * the state builds the result. The dialog is drawn only while isLoaded() returns true, so it is
 * hidden by clearing that flag rather than by the caller removing the composable.
 * cancelAndConfirmButtons is public and takes plain callbacks, so it does not depend on the dialog
 * state.
 */
package com.rt.b2b.delivery.presentation.screens.dialog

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.cancel
import app.strings.confirm
import app.strings.select
import app.strings.select_all
import app.strings.select_reverse
import app.strings.unselected
import theme.accentColor
import theme.backgroundColor
import theme.dividerColor
import theme.textColor

@Composable
fun ChooseOrderDialog(
    state: ChooseOrderDialogState,
    onConfirm: (ChooseOrderDialogConfirmResult<ChooseOrderDialogOrderItem<String>>) -> Unit,
) {
    // Returning before Dialog means no window exists while the state is not loaded. The dialog
    // shows again only when a later composition finds isLoaded() true.
    if (!state.isLoaded()) return

    // Dismissing (back press or outside tap) has the same effect as Cancel. It hides the dialog
    // without calling onConfirm.
    Dialog(
        onDismissRequest = { state.setLoaded(false) },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        // All content, including both bottom buttons, receives the same state instance, so a
        // change made in one part is seen by the others on the next composition.
        dialogContent(state, onConfirm)
    }
}

// 弹框内容
@Composable
private fun dialogContent(
    state: ChooseOrderDialogState,
    onConfirm: (ChooseOrderDialogConfirmResult<ChooseOrderDialogOrderItem<String>>) -> Unit,
) {
    // usePlatformDefaultWidth is off, so the fixed 280dp width sets the dialog size. clip comes
    // before background so the fill is cut to the 10dp rounded corners.
    Column(
        modifier = Modifier
            .width(280.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colors.backgroundColor)
    ) {
        // Children stack top to bottom in this order: header controls, scrolling list, a 0.5dp
        // divider, then the button bar.
        allAndReverseButtons(state)
        orderListView(state)

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(MaterialTheme.colors.dividerColor)
        )
        bottomButtons(state, onConfirm)
    }
}


@Composable
private fun orderListView(state: ChooseOrderDialogState) {
    // The list keeps a fixed 160dp height whatever the item count, and longer lists scroll inside
    // it. The paddings come before verticalScroll, so they stay fixed around the scrolling area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
            .padding(horizontal = 25.dp)
            .padding(bottom = 10.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // Each row passes its own item object to toggleItem, so a tap affects only that entry.
        state.getOrderItems().forEach { item ->
            selectOrderItemView(
                item = item,
                onClick = { state.toggleItem(item) }
            )
        }
    }
}

@Composable
private fun selectIcon(selected: Boolean) {
    // Both markers are drawn at 20dp, so the text beside them stays aligned whether the item is
    // ticked or not.
    Image(
        painter = if (selected) painterResource(Res.drawable.select) else painterResource(Res.drawable.unselected),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        contentScale = ContentScale.Fit
    )
}

@Composable
private fun selectOrderItemView(
    item: ChooseOrderDialogOrderItem<String>,
    onClick: () -> Unit
) {
    // padding(top) comes before clickableNoIndication, so the 25dp gap above each row does not
    // react to taps. Only the icon-and-text area is clickable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 25.dp)
            .clickableNoIndication(onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null orderId shows as an empty label, but the row still shows its icon and can still
        // be toggled.
        selectIcon(item.isSelected())
        Text(
            text = item.orderId.orEmpty(),
            modifier = Modifier.padding(start = 15.dp),
            color = MaterialTheme.colors.accentColor,
            fontSize = 20.sp
        )
    }

}

@Composable
private fun selectionButton(
    modifier: Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The caller's modifier (here a weight) is applied before the click handler, so the whole
    // share of the row it gets can be tapped.
    Row(
        modifier = modifier.clickableNoIndication(onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        selectIcon(selected)
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 15.dp),
            color = MaterialTheme.colors.accentColor,
            fontSize = 20.sp
        )
    }
}

@Composable
private fun allAndReverseButtons(state: ChooseOrderDialogState) {
    // Both controls use weight(1f), so each takes half of the width left after the 25dp side
    // padding. The second control's icon follows isIndeterminate(), while tapping it calls
    // toggleAll().
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp)
            .padding(top = 30.dp, bottom = 10.dp)
    ) {
        // 全选按钮
        selectionButton(
            Modifier.weight(1f),
            stringResource(Res.string.select_all),
            state.isAllSelected(),
            { state.selectAll() }
        )
        // 反选按钮
        selectionButton(
            Modifier.weight(1f),
            stringResource(Res.string.select_reverse),
            state.isIndeterminate(),
            { state.toggleAll() }
        )
    }
}

@Composable
fun cancelAndConfirmButtons(
    cancelCallback: () -> Unit,
    confirmCallback: () -> Unit,
) {
    // The bar is 55dp high. The two weighted boxes split the width equally on either side of the
    // 0.5dp divider, and each box fills the full height, so the whole half is tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .clickableNoIndication(cancelCallback)
        ) {
            Text(
                text = stringResource(Res.string.cancel),
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colors.textColor,
                fontSize = 20.sp
            )
        }

        // 分隔线
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .width(0.5.dp)
                .background(MaterialTheme.colors.dividerColor)
        )

        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .clickableNoIndication(confirmCallback)
        ) {
            Text(
                text = stringResource(Res.string.confirm),
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colors.textColor,
                fontSize = 20.sp
            )
        }
    }
}

@Composable
private fun bottomButtons(state: ChooseOrderDialogState, onConfirm: (ChooseOrderDialogConfirmResult<ChooseOrderDialogOrderItem<String>>) -> Unit) {
    // Cancel uses the same setLoaded(false) as the dialog's dismiss request.
    cancelAndConfirmButtons(
        cancelCallback = { state.setLoaded(false) },
        confirmCallback = { state.confirmSelection(onConfirm) },
    )
}
