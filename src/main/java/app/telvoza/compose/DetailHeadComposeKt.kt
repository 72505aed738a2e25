/*
 * Builds the header block of a delivery detail screen from a DeliveryDetailsViewModel, reading its
 * detailResult and orderNos. DetailHeadCompose stacks three rows: the station name with order
 * count, the order number with a phone button, and box counts with a distance. A full-width
 * divider band sits below them. The order-number text and its arrow are derived from vm.orderNos
 * and rebuilt when that value changes. Taps go back to the view model or platform helpers: the
 * order row calls vm.loadSigners(), and the phone icon either dials or shows a snackbar.
 */
package app.telvoza.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rt.b2b.delivery.domain.usecase.common.PhoneDialer
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DeliveryDetailsViewModel

import app.order.OrderUtils
import app.strings.Res
import app.strings.arrowDown
import app.strings.deliveryManageListItemBoxNonOriginNum
import app.strings.deliveryManageListItemBoxOriginNum
import app.strings.deliveryManageListItemDistance
import app.strings.deliveryManageListItemOrderId
import app.strings.deliveryMangePhoneEmptyToast
import app.strings.order_count_suffix
import app.strings.phone
import app.strings.shopHead
import app.strings.telvoZaOrderNumber

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import theme.dividerColor
import theme.headerBackground
import theme.textAccent
import theme.textHighlight
import theme.textHint
import theme.textPrimary
import theme.textSecondary

/**
 * 配送单详情头部标题部分
 *
 */
@Composable
fun DetailHeadCompose(modifier: Modifier = Modifier, vm: DeliveryDetailsViewModel) {

    // The outer column carries the caller's modifier and the header background. Padding is applied
    // only to the inner column, so the divider added after it still spans the full width with no
    // side insets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.headerBackground)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 12.dp,
                    start = 12.dp,
                    end = 12.dp, bottom = 15.dp

                )
        ) {
            // A missing detailResult falls back to a null name, shown as an empty string, and a
            // count of 0, shown as the number "0".
            stationNameAndCount(
                vm.detailResult?.stationName,
                vm.detailResult?.orderCounts ?: 0
            )
            orderNoAndPhoneView(vm)
            distanceView(vm)
        }
        bottomDivider()
    }
}

/**
 * The shop head image that fills the station circle. No content description is passed, so
 * accessibility services get no label for this image.
 */
private val detailHeadLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(Res.drawable.shopHead),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
}

/**
 * 营业点名称 和 单据数
 */
@Composable
fun stationNameAndCount(stationName: String?, count: Int) {

    Row(
        modifier = Modifier
            .padding(top = 11.dp)
            .fillMaxWidth()
            .height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // 40dp circle showing the shop head image, sized to the row's 40dp height.
        Surface(
            Modifier.size(40.dp),
            shape = CircleShape,
            content = detailHeadLambda,
        )
        // The name is capped at 200dp and cut to one line with an ellipsis. This leaves room for
        // the count text that follows it.
        Text(
            modifier = Modifier
                .padding(start = 15.dp)
                .widthIn(
                    0.dp, 200.dp
                ),
            text = stationName ?: "",
            color = MaterialTheme.colors.textPrimary,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // fillMaxWidth here takes whatever width the circle and the capped name leave, so the
        // count text sits right after the name.
        Text(
            text = getOrderCount(count.toString()),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 2.dp),
            color = MaterialTheme.colors.textPrimary,
            fontSize = 16.sp,
        )
    }
}



/**
 * 单据数显示
 */
@Composable
fun getOrderCount(count: String): AnnotatedString {
    // Produces one string in three styled spans. For count "3", the prefix and suffix resources
    // render at 16sp in the primary colour and "3" renders at 20sp in the highlight colour. It
    // must run inside composition because it reads MaterialTheme colours and string resources.
    return buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colors.textPrimary, fontSize = 16.sp
            )
        ) {
            append(stringResource(Res.string.telvoZaOrderNumber))
        }
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colors.textHighlight, fontSize = 20.sp,
            )
        ) {
            append(count)
        }
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colors.textPrimary, fontSize = 16.sp,
            )
        ) {
            append(stringResource(Res.string.order_count_suffix))
        }
    }
}

/**
 * 订单号 和 打电话按钮
 */
@Composable
fun orderNoAndPhoneView(
    vm: DeliveryDetailsViewModel
) {

    // Resolved here during composition because stringResource is composable and cannot be called
    // inside the click lambda below.
    val noCallPhoneToastTxt = stringResource(Res.string.deliveryMangePhoneEmptyToast)

    /**
     * 订单号
     */
    val orderNo by remember(vm.orderNos) {
        // The remember key on vm.orderNos discards and rebuilds this derived state whenever the
        // list of order numbers changes, so the summary text is recomputed.
        derivedStateOf {
            vm.summarizeOrderNos(vm.orderNos)
        }
    }

    /**
     * 订单号可以点击
     */
    val isOrderNoCallable by remember(vm.orderNos) {
        // Drives whether the drop-down arrow appears. The same key keeps it in step with the
        // summary text above.
        derivedStateOf {
            vm.hasMultipleOrders(vm.orderNos)
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {

        // weight(1f) gives this row all width left over by the phone icon. A tap anywhere in it
        // calls vm.loadSigners(), whether or not the arrow is shown.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .weight(1f)
                .clickableNoIndication { vm.loadSigners() }) {

            Text(
                text = stringResource(Res.string.deliveryManageListItemOrderId),
                color = MaterialTheme.colors.textSecondary,
                fontSize = 18.sp,
            )

            // Weighted so the label and arrow keep their size. A long order number is clipped at
            // the edge rather than ellipsized.
            Text(
                text = orderNo,
                color = MaterialTheme.colors.textPrimary,
                fontSize = 18.sp,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                modifier = Modifier.weight(1f)
            )

            // The arrow appears only when vm.hasMultipleOrders reports true for the current order
            // numbers.
            if (isOrderNoCallable) {
                Image(
                    painter = painterResource(Res.drawable.arrowDown),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 4.dp, end = 13.dp)
                )
            }
        }

        Image(
            painter = painterResource(Res.drawable.phone),
            contentDescription = null,
            modifier = Modifier.clickableNoIndication {
                 run {

                    // The "== true" comparison sends a null detailResult, a null phone and an
                    // empty phone all to the snackbar branch. Only a non-empty number reaches the
                    // dialer.
                    if (vm.detailResult?.telphone?.isNotEmpty() == true) {
                        PhoneDialer.dialPhone(vm.detailResult?.telphone)
                    } else {
                        SnackbarMessenger.showMessage(
                            message = noCallPhoneToastTxt
                        )
                    }
                }
            })
    }
}

/**
 * 配送详情页-配送的距离
 */
@Composable
fun distanceView(vm: DeliveryDetailsViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {

        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The row shows when either box value is not zero. A null detailResult makes both
            // sides null, and null != 0.0 is true, so the labels then show with empty values. With
            // originalBoxes "0" and nonOriginalBoxes "2", the first check fails, the second
            // passes, and the row shows. With "0" and "0", the row is hidden.
            if (vm.detailResult?.originalBoxes?.toDouble() != 0.0 || vm.detailResult?.nonOriginalBoxes?.toDouble() != 0.0) {
                Text(
                    modifier = Modifier.padding(bottom = 3.dp),
                    text = stringResource(Res.string.deliveryManageListItemBoxOriginNum),
                    color = MaterialTheme.colors.textSecondary,
                    fontSize = 18.sp,
                )
                // Box values are shown as the raw strings from the detail, not the parsed doubles
                // used in the check above.
                Text(
                    text = vm.detailResult?.originalBoxes ?: "",
                    color = MaterialTheme.colors.textPrimary,
                    fontSize = 18.sp,
                    maxLines = 1
                )
                // The 20dp start padding separates the non-original pair from the original pair on
                // the same line.
                Text(
                    modifier = Modifier.padding(start = 20.dp, bottom = 3.dp),
                    text = stringResource(Res.string.deliveryManageListItemBoxNonOriginNum),
                    color = MaterialTheme.colors.textSecondary,
                    fontSize = 18.sp,
                )
                Text(
                    text = vm.detailResult?.nonOriginalBoxes ?: "",
                    color = MaterialTheme.colors.textAccent,
                    fontSize = 18.sp,
                    maxLines = 1
                )
            }


        }

        // The take view shows the distance string stored on the detail. The send view computes the
        // distance from the detail's latitude and longitude instead.
        if (vm.isManagerView()) {
            // A missing distance is passed as an empty string, so the label still renders with an
            // empty value.
            Text(
                text = stringResource(
                    Res.string.deliveryManageListItemDistance,
                    vm.detailResult?.distance ?: ""
                ),
                color = MaterialTheme.colors.textHint,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        } else {
            // The computed distance is recalculated on every recomposition of this row, because it
            // is not remembered.
            val distance = OrderUtils.calculateDistance(
                vm.detailResult?.latitude,
                vm.detailResult?.longitude
            )
            // An empty result from calculateDistance hides the distance text entirely, unlike the
            // other branch above.
            if (distance.isNotEmpty()) {
                Text(
                    text = stringResource(Res.string.deliveryManageListItemDistance, distance),
                    color = MaterialTheme.colors.textHint,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }

        }


    }
}

/**
 * 底部分隔线
 */
@Composable
fun bottomDivider() {
    // A 10dp full-width band in the divider colour separates this header from the content below.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(10.dp)
            .background(
                color = MaterialTheme.colors.dividerColor,
            )
    )
}
