/*
 * Builds the rows of a take item in the manager list as Compose functions, each drawing one row, a
 * separator or the button bar from a TakeDetail or plain values. Null text fields fall back to
 * empty strings, so a row keeps its labels even when data is missing. managerOrderNoPhoneView is
 * the only function here that keeps state: it remembers a ChooseOrderDialogState, writes the
 * dialog's result back into the same TakeDetail and then reports it through onDialogAction. The
 * phone icon and the two bottom buttons are the other interactive parts. The phone icon either
 * dials or shows a snackbar, and the buttons only forward taps to the caller's lambdas.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rt.b2b.delivery.data.remote.dto.manager.TakeDetail
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.common.PhoneDialer
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialog
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialogState
import app.strings.Res
import app.strings.deliveryManageListItemAddress
import app.strings.deliveryManageListItemBoxNonOriginNum
import app.strings.deliveryManageListItemBoxOriginNum
import app.strings.deliveryManageListItemBoxOutStoreNum
import app.strings.deliveryManageListItemBoxStoreNum
import app.strings.deliveryManageListItemBtnTake
import app.strings.deliveryManageListItemDistance
import app.strings.deliveryManageListItemDistanceMove
import app.strings.deliveryManageListTipNotVerify
import app.strings.deliveryManageListItemBtnBrowse
import app.strings.deliveryMangePhoneEmptyToast
import app.strings.order
import app.strings.phone
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import theme.accent
import theme.divider
import theme.labelText
import theme.pageBackground
import theme.primaryText
import theme.secondaryText
import theme.warning

/**
 * Separator between list items: a background gap, a thin divider line and another gap.
 */
@Composable
fun managerTaskSpacerView() {
    // The three spacers stack to 20 + 0.5 + 15 = 35.5dp, so the hairline divider sits closer to
    // the item below it than to the one above.
    Spacer(modifier = Modifier.fillMaxWidth().height(20.dp).background(MaterialTheme.colors.pageBackground))
    Spacer(modifier = Modifier.fillMaxWidth().height(0.5.dp).background(MaterialTheme.colors.divider))
    Spacer(modifier = Modifier.fillMaxWidth().height(15.dp).background(MaterialTheme.colors.pageBackground))
}

/**
 * Address of the take detail with its distance on the right.
 */
@Composable
fun managerAddressAndDistance(takeDetail : TakeDetail) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center,
    ) {
        // weight(1f) gives this inner row all the width the distance text does not need, which
        // keeps the distance pinned to the right edge at its natural width.
        Row(
            modifier = Modifier
                .weight(1f),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(Res.string.deliveryManageListItemAddress),
                modifier = Modifier.padding(bottom = 3.dp),
                fontSize = 18.sp,
                color = MaterialTheme.colors.labelText,
            )
            // A null address is shown as an empty string, so the address label still appears on
            // its own.
            Text(
                text = takeDetail.address ?: "",
                fontSize = 18.sp,
                color = MaterialTheme.colors.primaryText
            )

        }
        Text(
            text = stringResource(Res.string.deliveryManageListItemDistance, takeDetail.distance ?: ""),
            fontSize = 12.sp,
            color = MaterialTheme.colors.secondaryText,
            textAlign = TextAlign.End
        )
    }

}

/**
 * Original and non-original box counts, plus a tip when the take still needs an audit.
 */
@Composable
fun managerDistanceAndVerify(takeDetail : TakeDetail) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // The weighted inner row pushes the audit tip to the right edge whenever the tip is
        // present.
        Row(
            modifier = Modifier
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            if (!takeDetail.showOriginalBoxes()){
                Text(
                    text = stringResource(Res.string.deliveryManageListItemBoxOriginNum),
                    modifier = Modifier.padding(bottom = 3.dp),
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.labelText,
                )
                Text(
                    text = takeDetail.originalBoxes.toString(),
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.primaryText,
                    maxLines = 1,
                )

                Text(
                    text = stringResource(Res.string.deliveryManageListItemBoxNonOriginNum),
                    modifier = Modifier.padding(bottom = 3.dp, start = 20.dp),
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.labelText,
                )
                // The non-original count uses the accent colour, while the original count next to
                // it uses the primary text colour.
                Text(
                    text =takeDetail.nonOriginalBoxes.toString(),
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.accent,
                    maxLines = 1,
                )
            }
        }
        // The flag is compared as the string "1", so any other value, including null, hides the
        // tip.
        if (takeDetail.isNeedAuditForState == "1"){
            Text(
                text = stringResource(Res.string.deliveryManageListTipNotVerify),
                fontSize = 14.sp,
                color = MaterialTheme.colors.warning,
                maxLines = 1
            )
        }
    }
}



/**
 * Store box counts with a phone icon that dials the contact or reports a missing number.
 */
@Composable
fun managerDistanceViews(takeDetail : TakeDetail) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // The store counts share the weighted space, and the phone icon keeps its natural size at
        // the right edge even when the counts are hidden.
        Row(
            modifier = Modifier
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            if (!takeDetail.showStoreBoxes()) {
                Text(
                    text = stringResource(Res.string.deliveryManageListItemBoxStoreNum),
                    modifier = Modifier.padding(bottom = 3.dp),
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.labelText,
                )
                Text(
                    text = takeDetail.storeBoxes.toString(),
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.primaryText,
                    maxLines = 1,
                )
                Text(
                    text = stringResource(Res.string.deliveryManageListItemBoxOutStoreNum),
                    modifier = Modifier.padding(bottom = 3.dp, start = 20.dp),
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.labelText,
                )
                Text(
                    text = takeDetail.outerStoreBoxes.toString(),
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.primaryText,
                    maxLines = 1,
                )
            }
        }

        Image(
            painter = painterResource(Res.drawable.phone),
            modifier = Modifier.clickableNoIndication {
                // A null number and an empty number both fail this check and lead to the snackbar
                // instead of a dial attempt.
                if (takeDetail.telphone?.isNotEmpty()  == true){
                    PhoneDialer.dialPhone(takeDetail.telphone)
                }else{
                    SnackbarMessenger.showResource(Res.string.deliveryMangePhoneEmptyToast)
                }
            },
            contentDescription = null,
        )
    }
}

/**
 * Selected order numbers; tapping the row opens the order chooser dialog.
 */
@Composable
fun managerOrderNoPhoneView(takeDetail : TakeDetail, onDialogAction : (TakeDetail) -> Unit) {
    // remember keeps one dialog state per composition of this row across recompositions, so the
    // dialog's open state and items survive redraws.
    val chooseOrderDialogState = remember { ChooseOrderDialogState() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .clickableNoIndication { chooseOrderDialogState.updateItems(takeDetail.chooseOrderList ?: ArrayList()) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(Res.string.deliveryManageListItemDistanceMove),
            fontSize = 18.sp,
            color = MaterialTheme.colors.labelText
        )
        // The selected-order text is clipped at one line rather than ellipsized, so a long list of
        // numbers is simply cut off at the row edge.
        Text(
            text = takeDetail.selectedOrderStringForShow ?: "",
            fontSize = 16.sp,
            color = MaterialTheme.colors.primaryText,
            maxLines = 1,
            overflow = TextOverflow.Clip
        )
        val orderNos = takeDetail.orderNos ?: ""
        // Show the list icon only when more than one order number is present
        if (orderNos.isNotEmpty() && orderNos.split(",").size > 1){
            // For example, "A1,A2" splits into 2 parts and shows the icon, and "A1" splits into 1
            // part and does not. "A1," also splits into 2 parts, because of the empty piece after
            // the comma.
            Image(
                painter = painterResource(Res.drawable.order),
                modifier = Modifier.padding(start = 4.dp, end = 13.dp),
                contentDescription = null,
            )
        }
    }
    // The dialog is composed on every pass, just after the row; its state object decides whether
    // anything is displayed.
    ChooseOrderDialog(
        chooseOrderDialogState
    ) { result ->
        takeDetail.chooseOrderList = result.chooseOrderList
        // The dialog result is copied into the same TakeDetail instance the row was drawn from, so
        // the list item itself holds the new selection.
        takeDetail.allSelectedOrderString = result.selectedOrderNos
        takeDetail.selectedOrderStringForShow = result.selectedOrderNosForShow
        // The callback runs only after all three fields are written, so the receiver sees the
        // updated selection.
        onDialogAction.invoke(takeDetail)
    }
}

/**
 * Station name next to a round badge, followed by the styled count.
 */
@Composable
fun managerStationNameCount(stationName : String?, count: String) {
    Row(modifier = Modifier.fillMaxWidth().height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center){
        // Badge and name take the weighted width, and the count text stays at the right with its
        // natural width.
        Row(modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center) {
            Surface(modifier = Modifier.size(40.dp),
                shape = CircleShape) {

            }
            // A null station name becomes empty text, and a long name is cut to one line with an
            // ellipsis.
            Text(text = stationName ?: "",
                modifier = Modifier.padding(start = 15.dp),
                fontSize = 16.sp,
                color = MaterialTheme.colors.primaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1)
        }
        // The count is not shown as plain text; it goes through getOrderCount() first.
        Text(text = getOrderCount(count),
            modifier = Modifier.padding(start = 12.dp, end = 2.dp),
            fontSize = 16.sp,
            color = MaterialTheme.colors.primaryText)
    }
}

/**
 * Draws a 44dp-high bar with two 100dp outlined buttons that only forward taps. The left button
 * uses the divider-coloured border and calls onLookAction, and the right button uses the accent
 * colour and calls onTakeAction.
 */
@Composable
fun managerTakeBottomView(onLookAction : () -> Unit, onTakeAction : () -> Unit) {
    // SpaceAround spreads the free width evenly around the three children: both boxes and the 20dp
    // spacer between them.
    Row(modifier = Modifier.fillMaxWidth().height(44.dp),
        horizontalArrangement = Arrangement.SpaceAround) {
        //查看按钮
        Box(modifier = Modifier.width(100.dp).height(44.dp)
            .border(width = 1.dp,
                color = MaterialTheme.colors.divider,
                shape = RoundedCornerShape(4.dp))
            .clickableNoIndication {
                onLookAction.invoke()
            },
            contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(Res.string.deliveryManageListItemBtnBrowse),
                fontSize = 18.sp,
                color = MaterialTheme.colors.primaryText
            )
        }

        // fillMaxHeight here fills the row's 44dp, so the gap matches the button height.
        Spacer(Modifier.fillMaxHeight().width(20.dp))
        //领取按钮
        Box(modifier = Modifier.width(100.dp).height(44.dp)
            .border(width = 1.dp,
                color = MaterialTheme.colors.accent,
                shape = RoundedCornerShape(4.dp))
            .clickableNoIndication {
                // The take button only invokes the lambda; any follow-up after a take is left to
                // the caller.
                onTakeAction.invoke()
            },
            contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(Res.string.deliveryManageListItemBtnTake),
                fontSize = 18.sp,
                color = MaterialTheme.colors.accent
            )
        }
    }
}
