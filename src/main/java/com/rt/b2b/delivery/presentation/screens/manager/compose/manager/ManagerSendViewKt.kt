/*
 * Builds the Compose parts of one delivery item in the manager's send list, each reading from a
 * SendDetail. The parts are the receivable amount with distance, a separator, a station header
 * with order count, the address with a map action, box counts with a phone action, an order picker
 * row, and the browse/sign button pair. The order picker row is the only part here that writes
 * back. Its dialog's confirm result is copied into the SendDetail, and the receivable amount is
 * recomputed from the chosen order numbers, so managerReceivableView shows what the last confirmed
 * selection produced. Clicks go either to shared singletons (map location, dialing, snackbar
 * messages) or to the callbacks the caller passes into managerBottomView.
 */
package com.rt.b2b.delivery.presentation.screens.manager.compose.manager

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rt.b2b.delivery.data.remote.dto.manager.SendDetail
import com.rt.b2b.delivery.domain.usecase.common.LocationReporter
import com.rt.b2b.delivery.domain.usecase.common.PhoneDialer
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialog
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialogConfirmResult
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialogOrderItem
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialogState
import app.order.OrderUtils
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.arrowDown
import app.strings.deliveryManageListItemAddress
import app.strings.deliveryManageListItemBoxNonOriginNum
import app.strings.deliveryManageListItemBoxOriginNum
import app.strings.deliveryManageListItemBtnBrowse
import app.strings.deliveryManageListItemBtnSign
import app.strings.deliveryManageListItemDistance
import app.strings.deliveryManageListItemDistanceMove
import app.strings.deliveryManageListItemReceivable
import app.strings.deliveryMangePhoneEmptyToast
import app.strings.map
import app.strings.order_count_suffix
import app.strings.phone
import app.strings.telvoZaOrderNumber
import theme.ThemeColors

/**
 * Shows the receivable label and the selected amount on the left and the distance to the delivery
 * point on the right. The amount takes the leftover width and is clipped to one line, so a long
 * number is cut off instead of wrapping or pushing the distance out of the row.
 */
@Composable
fun managerReceivableView(sendDetail: SendDetail) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Row(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Res.string.deliveryManageListItemReceivable),
                modifier = Modifier
                    .padding(bottom = 3.dp),
                fontSize = 18.sp,
                color = ThemeColors.textPrimary(MaterialTheme.colors),
            )
            Text(
                text = sendDetail.selectedAmount.toString(),
                fontSize = 30.sp,
                color = ThemeColors.textAccent(MaterialTheme.colors),
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Clip
            )


        }
        // OrderUtils.calculateDistance turns the item's coordinates into display text. An empty
        // result means there is nothing to show, so the distance text is left out entirely rather
        // than shown with an empty value.
        var distance = OrderUtils.calculateDistance(sendDetail.latitude, sendDetail.longitude)
        if (distance.isNotEmpty()) {
            Text(
                stringResource(Res.string.deliveryManageListItemDistance, distance),
                fontSize = 12.sp,
                color = ThemeColors.textTertiary(MaterialTheme.colors),
                textAlign = TextAlign.Right
            )
        }


    }
}

/**
 * Separator placed between list items: 20dp of background, a 0.5dp divider line, then 15dp of
 * background, 35.5dp high in total.
 */
@Composable
fun managerSendSpacerView() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp)
            .background(color = ThemeColors.background(MaterialTheme.colors))
    )
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(color = ThemeColors.divider(MaterialTheme.colors))
    )
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(15.dp)
            .background(color = ThemeColors.background(MaterialTheme.colors))
    )
}

/**
 * Header row of an item. It holds an empty 40dp circular surface, then the station name (empty
 * when null, one line with ellipsis) in the free width, then the styled order count pinned to the
 * right edge.
 */
@Composable
fun managerStationNameCountView(stationName: String?, count: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(modifier = Modifier.size(40.dp), shape = CircleShape) {
            }
            Text(
                text = stationName ?: "",
                fontSize = 16.sp,
                modifier = Modifier
                    .padding(start = 15.dp),
                color = ThemeColors.textSecondary(MaterialTheme.colors),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The count is passed through as plain text; getOrderCount only styles it and does no
        // counting.
        Text(
            text = getOrderCount("$count"),
            modifier = Modifier.padding(start = 12.dp, end = 2.dp),
            color = ThemeColors.textSecondary(MaterialTheme.colors),
            fontSize = 16.sp
        )
    }
}

/**
 * Joins a prefix resource, the count and a suffix resource into one AnnotatedString. The count is
 * in accent colour at 20sp and the two resources are in secondary colour at 16sp, so for a count
 * of "3" the larger accented "3" sits between the smaller prefix and suffix. It must be composable
 * because it reads string resources and theme colours.
 */
@Composable
fun getOrderCount(count: String): AnnotatedString {
    val orderNumberText: AnnotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = ThemeColors.textSecondary(MaterialTheme.colors), fontSize = 16.sp)) { append(stringResource(Res.string.telvoZaOrderNumber)) }
        withStyle(style = SpanStyle(color = ThemeColors.textAccent(MaterialTheme.colors), fontSize = 20.sp)) { append(count) }
        withStyle(style = SpanStyle(color = ThemeColors.textSecondary(MaterialTheme.colors), fontSize = 16.sp)) { append(stringResource(Res.string.order_count_suffix)) }
    }
    return orderNumberText
}

/**
 * Address row with the label and the address (empty when null) on the left and a map icon on the
 * right. Top alignment keeps the label level with the first line when a long address wraps.
 */
@Composable
fun managerAddressView(sendDetail: SendDetail) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(Res.string.deliveryManageListItemAddress),
                modifier = Modifier
                    .padding(bottom = 3.dp),
                fontSize = 18.sp,
                color = ThemeColors.textPrimary(MaterialTheme.colors),
            )
            Text(
                text = sendDetail.address ?: "",
                fontSize = 18.sp,
                color = ThemeColors.textSecondary(MaterialTheme.colors),
            )

        }

        Image(
            painter = painterResource(Res.drawable.map),
            modifier = Modifier.clickableNoIndication {
                // Click lambdas are not composable, so the coordinates go straight to the shared
                // LocationReporter instead of through anything that needs composition; the press
                // shows no ripple.
                LocationReporter.INSTANCE.reportLocation(sendDetail.latitude, sendDetail.longitude)
            },
            contentDescription = null
        )

    }
}

/**
 * Two outlined 100x44dp buttons, centred with 20dp between them. Browse uses the divider colour
 * and calls onLookAction; sign uses the accent colour and calls onSignAction. Each button only
 * invokes its callback, so all navigation or signing logic lives with the caller.
 */
@Composable
fun managerBottomView(onLookAction: () -> Unit, onSignAction: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .width(100.dp)
                .height(44.dp)
                .border(1.dp, ThemeColors.divider(MaterialTheme.colors), shape = RoundedCornerShape(4.dp))
                .clickableNoIndication { onLookAction() }) {
            Text(
                text = stringResource(Res.string.deliveryManageListItemBtnBrowse),
                fontSize = 18.sp,
                color = ThemeColors.textSecondary(MaterialTheme.colors)
            )
        }
        Spacer(modifier = Modifier.fillMaxHeight().width(20.dp))
        Box(contentAlignment = Alignment.Center, modifier = Modifier
            .width(100.dp)
            .height(44.dp)
            .border(1.dp, ThemeColors.accent(MaterialTheme.colors), shape = RoundedCornerShape(4.dp))
            .clickableNoIndication {
                onSignAction()
            }) {
            Text(
                text = stringResource(Res.string.deliveryManageListItemBtnSign),
                fontSize = 18.sp,
                color = ThemeColors.accent(MaterialTheme.colors)
            )
        }
    }
}

/**
 * Row that shows the chosen order numbers and lets the user change them through ChooseOrderDialog.
 * The dialog state is remembered, so it survives recomposition of this item and is only rebuilt
 * when the composable leaves and re-enters composition.
 */
@Composable
fun managerDistanceView(sendDetail: SendDetail) {
    val chooseOrderState = remember {
        ChooseOrderDialogState()
    }
    // A tap anywhere on the row loads the item's current choose list into the dialog state.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .clickableNoIndication { updateChooseOrderList(chooseOrderState, sendDetail) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(Res.string.deliveryManageListItemDistanceMove),
            fontSize = 18.sp,
            color = ThemeColors.textPrimary(MaterialTheme.colors),

            )
        // Shows the display form of the selection last stored on the SendDetail, either from the
        // data or by applyOrderSelection; it is empty when none is stored.
        Text(
            text = sendDetail.selectedOrderStringForShow ?: "",
            fontSize = 16.sp,
            color = ThemeColors.textSecondary(MaterialTheme.colors),
            textAlign = TextAlign.End,
            maxLines = 1,
            overflow = TextOverflow.Clip
        )
        // The expand indicator is shown only when several order numbers are listed
        if ((sendDetail?.orderNos?.isNotEmpty() == true) && (sendDetail?.orderNos?.split(",")?.size ?: 0 > 1)) {
            // For orderNos "A,B" the split yields two entries and the arrow appears. For "A" it
            // yields one, and for null or empty orderNos the check fails early, so in both cases
            // the arrow stays hidden.
            Image(
                painter = painterResource(Res.drawable.arrowDown),
                modifier = Modifier.padding(start = 4.dp),
                contentDescription = null
            )
        }

    }

    // The confirm callback receives the chosen items and writes them into the same SendDetail that
    // this row and managerReceivableView read from.
    ChooseOrderDialog(
        chooseOrderState
    ) {
        applyOrderSelection(sendDetail, it)

    }
}

/**
 * Passes the item's choose list to the dialog state, or a new empty list when the item has none,
 * so updateItems never receives null.
 */
private fun updateChooseOrderList(state: ChooseOrderDialogState, detail: SendDetail) {
    state.updateItems(detail.chooseOrderList ?: arrayListOf())
}

/**
 * Copies the confirmed selection into the SendDetail: the choose list, the raw selected order
 * numbers and their display text. The amount is then recalculated from payDetails using the same
 * selectedOrderNos that was just stored, which keeps the shown amount consistent with the stored
 * selection.
 */
private fun applyOrderSelection(detail: SendDetail, result: ChooseOrderDialogConfirmResult<ChooseOrderDialogOrderItem<String>>) {
   detail.chooseOrderList = result.chooseOrderList
   detail.allSelectedOrderString = result.selectedOrderNos
   detail.selectedOrderStringForShow = result.selectedOrderNosForShow
   detail.selectedAmount = OrderUtils.calculateSelectedAmount(detail.payDetails, result.selectedOrderNos)

}

/**
 * Row with the original and non-original box counts on the left and a phone icon on the right. The
 * counts group takes all remaining width, so the icon stays at the end even when the group is
 * hidden.
 */
@Composable
fun managerOrderNoAndPhoneView(sendDetail: SendDetail) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both box labels and both counts appear unless both counts equal zero. Then the whole
            // group is hidden, leaving just the phone icon at the end of the row.
            if (sendDetail?.originalBoxes?.toDouble() != 0.0 || sendDetail?.nonOriginalBoxes?.toDouble() != 0.0) {
                Text(
                    text = stringResource(Res.string.deliveryManageListItemBoxOriginNum),
                    modifier = Modifier.padding(bottom = 3.dp),
                    fontSize = 18.sp,
                    color = ThemeColors.textPrimary(MaterialTheme.colors),
                )
                Text(
                    text = sendDetail?.originalBoxes.toString(),
                    fontSize = 18.sp,
                    color = ThemeColors.textSecondary(MaterialTheme.colors),
                    maxLines = 1
                )
                Text(
                    text = stringResource(Res.string.deliveryManageListItemBoxNonOriginNum),
                    modifier = Modifier.padding(start = 20.dp, bottom = 3.dp),
                    color = ThemeColors.textPrimary(MaterialTheme.colors),
                    fontSize = 18.sp,

                    )
                // The non-original count uses the accent colour while the original count uses
                // secondary, so the two numbers can be told apart at a glance.
                Text(
                    text = sendDetail?.nonOriginalBoxes.toString(),
                    fontSize = 18.sp,
                    color = ThemeColors.accent(MaterialTheme.colors),
                    maxLines = 1
                )
            }
        }

        Image(
            painter = painterResource(Res.drawable.phone),
            modifier = Modifier.clickableNoIndication {
                // Dial the customer, or tell the user that no phone number is available
                if (!sendDetail.telphone.isNullOrEmpty()) {
                    // The stored number is handed to PhoneDialer as it is; no formatting or
                    // validation happens here beyond the null-or-empty check.
                    PhoneDialer.dialPhone(sendDetail.telphone)
                } else {
                    // stringResource is composable and cannot be called inside a click lambda, so
                    // the snackbar is given the resource id and resolves the text itself.
                    SnackbarMessenger.showResource(Res.string.deliveryMangePhoneEmptyToast)
                }
            },
            contentDescription = null
        )

    }
}
