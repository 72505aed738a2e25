/*
 * Renders a delivery sign-off summary card from a view model's sign-up data in three stacked rows:
 * a shop avatar with the station name and a styled order count, the order numbers, and the
 * original and non-original package counts. SignOrderView reads vm.getSignUpData() once and hands
 * that DTO to the avatar row and the package row, while ordersView queries the view model again
 * itself. The name and count pair go through RowMeasurePolicy, which measures the count first so
 * the name only gets the width that is left. The order and package rows draw nothing when their
 * data is empty or zero.
 */
package app.payment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import com.rt.b2b.delivery.domain.usecase.common.DecimalCalculator
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.payment.BaseViewModel

import app.payment.getOrderNumbers

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import app.strings.Res
import app.strings.arrowDown
import app.strings.performance_single
import app.strings.return_manage_order_count_end
import app.strings.return_manage_order_count_start
import app.strings.shopHead
import app.strings.sign_non_original_package_num
import app.strings.sign_original_package_num

import theme.pageBackground
import theme.textEmphasis
import theme.textPrimary
import theme.textSecondary
import theme.titleColor

@Composable
fun SignOrderView(vm: BaseViewModel) {
    // With no sign-up data the whole card is skipped, so the avatar and package rows never receive
    // a null DTO.
    val currentDto = vm.getSignUpData() ?: return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.pageBackground)
    ) {
        photoAndMerchantNameView(currentDto)
        // This row takes the view model rather than the DTO because it also needs
        // hasMultipleReceipts and populateCheckedItems.
        ordersView(vm)
        packageNumView(currentDto)
    }
}

@Composable
fun getOrderCount(count: String): AnnotatedString = buildAnnotatedString {
    withStyle(SpanStyle(color = MaterialTheme.colors.titleColor, fontSize = 16.sp)) {
        append(stringResource(Res.string.return_manage_order_count_start))
    }

    withStyle(SpanStyle(color = MaterialTheme.colors.textEmphasis, fontSize = 20.sp)) {
        append(count)
    }

    withStyle(SpanStyle(color = MaterialTheme.colors.titleColor, fontSize = 16.sp)) {
        append(stringResource(Res.string.return_manage_order_count_end))
    }
}

/**
 * 商家名称和订单数量容器
 */
@Composable
fun merchantNameAndOrderCount(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Children keep their call order, and RowMeasurePolicy relies on it: the first child is the
    // one that gets squeezed and the second is measured with the full incoming constraints.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = RowMeasurePolicy
    )
}


/**
 * 订单信息行，选中时显示箭头并可点击
 */
@Composable
private fun ordersView(vm: BaseViewModel) {
    // A null DTO or null orderPays gives nums 0, the same as an empty list, and the row is not
    // drawn.
    val currentDto = vm.getSignUpData()
    val orders = currentDto?.orderPays
    val nums = orders?.size ?: 0
    if (nums == 0) return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .padding(top = 9.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = stringResource(Res.string.performance_single),
            fontSize = 18.sp,
            color = MaterialTheme.colors.textSecondary
        )
        // The value is read during composition and captured by the click lambda. When it is false,
        // clicks do nothing and no arrow is drawn.
        val selected = vm.hasMultipleReceipts()
        Row(
            modifier = Modifier.clickableNoIndication {
                if (selected) {
                    vm.populateCheckedItems()
                }
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Kept to one line with an ellipsis so a long list of order numbers stays on a single
            // row.
            Text(
                text = vm.getSignUpData()?.getOrderNumbers() ?: "",
                fontSize = 18.sp,
                color = MaterialTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (selected) {
                Image(
                    painter = painterResource(Res.drawable.arrowDown),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(10.dp, 7.dp),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}

/**
 * 订单包裹数
 */
@Composable
private fun packageNumView(dto: SignUpListDTO) {
    // Both counts are strings that are shown as they are. signum only decides whether the row
    // appears: "0" and "2" still shows the row with a 0, and only two zeros hide it.
    val originalNum = dto.originalBoxes
    val nonOriginalNum = dto.nonOriginalBoxes
    // 两种包裹数都为 0 时不显示
    if (DecimalCalculator.signum(originalNum) == 0 &&
        DecimalCalculator.signum(nonOriginalNum) == 0
    ) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 9.dp, end = 0.dp, bottom = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(Res.string.sign_original_package_num),
            fontSize = 18.sp,
            color = MaterialTheme.colors.textSecondary
        )
        Text(
            text = originalNum,
            fontSize = 18.sp,
            color = MaterialTheme.colors.textPrimary
        )
        // The 20dp start padding separates the two label/value pairs.
        Text(
            text = stringResource(Res.string.sign_non_original_package_num),
            fontSize = 18.sp,
            color = MaterialTheme.colors.textSecondary,
            modifier = Modifier
                .padding(start = 20.dp),
        )
        Text(
            text = nonOriginalNum,
            fontSize = 18.sp,
            color = MaterialTheme.colors.textPrimary
        )

    }
}

@Composable
private fun photoAndMerchantNameView(dto: SignUpListDTO) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .padding(top = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(Res.drawable.shopHead),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.FillBounds
        )
        // The station name must be the first child so it is the one limited to the remaining
        // width, while the order count is always measured in full.
        merchantNameAndOrderCount(Modifier) {
            Text(
                text = dto.stationName ?: "", fontSize = 16.sp,
                modifier = Modifier
                    .padding(start = 15.dp),
                color = MaterialTheme.colors.titleColor
            )
            // The count is turned into a string here because getOrderCount appends it as text.
            Text(
                text = getOrderCount(dto.orderCounts.toString()),
                modifier = Modifier
                    .padding(start = 5.dp)
            )
        }
    }
}

/**
 * Lays out exactly two children side by side. The second is sized first, the first gets what
 * remains, and both are centred vertically.
 */
private object RowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // 子项不足两个时返回空布局
        if (measurables.size < 2) {
            // With fewer than two children nothing is measured or placed and the layout takes zero
            // size. With more than two, only the first two are used.
            return layout(0, 0) { }
        }

        // 测量右侧容器（第二个子项）
        val rightPlaceable = measurables[1].measure(constraints)

        // 为左侧容器分配剩余宽度
        val leftConstraints = Constraints(
            maxWidth = constraints.maxWidth - rightPlaceable.width
        )
        // The left constraints keep only a max width, with min width 0 and no height limit. For
        // example, with maxWidth 300 and a count 80 wide, the name may use at most 220.
        val leftPlaceable = measurables[0].measure(leftConstraints)

        val placeables = listOf(leftPlaceable, rightPlaceable)

        // 计算总尺寸
        val totalWidth = placeables.sumOf { it.width }
        // The height is that of the taller child. With heights 20 and 28, the 20-high child is
        // placed at y = 4.
        val totalHeight = placeables.maxOf { it.height }

        // 放置组件
        return layout(totalWidth, totalHeight) {
            var xPosition = 0
            placeables.forEach { placeable ->
                // 垂直居中
                placeable.placeRelative(
                    x = xPosition,
                    y = (totalHeight - placeable.height) / 2
                )
                // Children are packed with no gap, so any spacing comes from their own padding.
                // placeRelative mirrors the x positions in right-to-left layouts.
                xPosition += placeable.width
            }
        }
    }
}
