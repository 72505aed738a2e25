/*
 * Draws a payment signing summary panel: four label/amount rows built from the view model's
 * sign-up data summary, a divider, then an action button picked by the view model's type.
 * SignPriceView reads the data once, and each row hands its text to SignPriceItemView, which runs
 * it through buildPriceSpan so the whole part is large and the fraction smaller. A
 * CalriTraViewModel gets a button that passes the navigator to onConfirmClicked. A
 * SignSuccessViewModel gets a swipe-tail button that only reacts for one pay type. If there is no
 * sign-up data or no summary, nothing is drawn.
 */
package app.payment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.rt.b2b.delivery.domain.usecase.common.DecimalCalculator
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.payment.BaseViewModel
import com.rt.b2b.delivery.presentation.screens.payment.CalriTraViewModel
import com.rt.b2b.delivery.presentation.screens.payment.SignSuccessViewModel
import theme.ThemeColors
import app.strings.Res
import app.strings.sign_add_difference
import app.strings.sign_difference_price
import app.strings.sign_order_name_item
import app.strings.sign_price_title
import app.strings.sign_real_price
import app.strings.sign_swipe_tail
import app.payment.summarize
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * One summary row: the localized label at 18sp on the left and the formatted value on the right,
 * in the given color.
 */
@Composable
private fun SignPriceItemView(
    textRes: StringResource,
    text: String,
    color: Color
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 18.dp, start = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Both texts align by baseline, so the 18sp label sits on the same line as the 30sp/20sp
        // price span rather than being centered against it.
        Text(
            modifier = Modifier.alignByBaseline(),
            text = stringResource(textRes),
            color = ThemeColors.text(MaterialTheme.colors),
            fontSize = 18.sp
        )
        Text(
            modifier = Modifier.alignByBaseline(),
            text = buildPriceSpan(text),
            color = color
        )
    }

}

@Composable
fun SignPriceView(vm: BaseViewModel) {
    val signUpData = vm.getSignUpData()
    // Returns before emitting any layout when getSignUpData() or summarize() yields null, so the
    // panel takes no space in that case.
    val summary = signUpData?.summarize() ?: return
    Column(
        modifier = Modifier
            .padding(top = 10.dp)
            .fillMaxWidth()
            .background(ThemeColors.background(MaterialTheme.colors))
    ) {
        // Order numbers also go through buildPriceSpan, so they are scaled to two places and split
        // at the dot like the amounts.
        SignPriceItemView(
            textRes = Res.string.sign_order_name_item,
            text = summary.orderNumbers(),
            color = ThemeColors.title(MaterialTheme.colors)
        )

        SignPriceItemView(
            textRes = Res.string.sign_price_title,
            text = summary.count(),
            color = ThemeColors.secondary(MaterialTheme.colors)
        )

        SignPriceItemView(
            textRes = Res.string.sign_difference_price,
            text = summary.difference(),
            color = ThemeColors.accent(MaterialTheme.colors)
        )


        // Shows the same difference value as the row above, but first passed through the view
        // model's formatCashReceipts.
        SignPriceItemView(
            textRes = Res.string.sign_real_price,
            text = vm.formatCashReceipts(summary.difference()),
            color = ThemeColors.emphasis(MaterialTheme.colors)
        )

        horizontalDividerView()

        // There is no else branch, so any other BaseViewModel subtype shows the divider with no
        // button below it.
        when (vm) {
            is CalriTraViewModel -> {
                differenceButtonView(vm)
            }

            is SignSuccessViewModel -> {
                swipeTailButtonView(vm)
            }
        }
    }
}


/**
 * Splits the two-place value at its first dot. For example, "12.50" gives "12" at 30sp and ".50"
 * at 20sp, with the dot kept in the smaller part.
 */
@Composable
private fun buildPriceSpan(text: String) = buildAnnotatedString {
    var amount: String = DecimalCalculator.setScale(text, 2)
    var servicePrice = ""
    // With no dot in the scaled text, servicePrice stays empty and the whole string is drawn at
    // 30sp.
    if (amount.contains(".")) {
        servicePrice = amount.substring(amount.indexOf("."), amount.length)
        amount = amount.substring(0, amount.indexOf("."))
    }

    withStyle(SpanStyle(fontSize = 30.sp)) {
        append(amount)
    }
    // This guard skips the small span entirely when there is no fractional part.
    if (servicePrice.isNotEmpty()) {
        withStyle(SpanStyle(fontSize = 20.sp)) {
            append(servicePrice)
        }
    }

}


/**
 * The navigator defaults to LocalNavigator.currentOrThrow, so this composable throws if no Voyager
 * navigator is provided above it.
 */
@Composable
private fun differenceButtonView(
    viewModel: CalriTraViewModel,
    navigator: Navigator = LocalNavigator.currentOrThrow
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(74.dp)
            .padding(end = 20.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(98.dp)
                .height(44.dp)
                .border(
                    1.dp,
                    ThemeColors.border(MaterialTheme.colors),
                    shape = RoundedCornerShape(4.dp)
                )
                .clickableNoIndication {
                    // The view model receives the navigator, so this button takes no navigation
                    // step of its own.
                    viewModel.onConfirmClicked(navigator)
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(Res.string.sign_add_difference),
                color = ThemeColors.primary(MaterialTheme.colors),
                fontSize = 18.sp
            )
        }
    }
}


@Composable
private fun horizontalDividerView() {
    // Padding is applied before background, so the 0.5dp line starts 12dp in from the left and
    // sits 18dp below the last row.
    Spacer(
        modifier = Modifier
            .padding(top = 18.dp, start = 12.dp)
            .fillMaxSize()
            .height(0.5.dp)
            .background(ThemeColors.border(MaterialTheme.colors))
    )
}


@Composable
private fun swipeTailButtonView(viewModel: SignSuccessViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(74.dp)
            .padding(end = 20.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The selected pay type is read during composition, and the click lambda captures the
        // isSelected value from that pass, so it updates only when this composable recomposes.
        val qrDataState = viewModel.getDomainModel().selectedPayType
        // The button is active only when a pay type is selected and its key is 1. Otherwise the tap is
        // ignored and the label uses the plain text color.
        val isSelected = qrDataState != null && qrDataState.key == 1
        Box(
            modifier = Modifier
                .width(98.dp)
                .height(44.dp)
                .border(
                    1.dp,
                    ThemeColors.border(MaterialTheme.colors),
                    shape = RoundedCornerShape(4.dp)
                )
                .clickableNoIndication {
                    if (!isSelected) return@clickableNoIndication
                    viewModel.onSwipeTail()
                },
            contentAlignment = Alignment.Center
        ) {
            // The label color mirrors the click guard, so an inactive button looks like plain text
            // instead of the primary color.
            Text(
                text = stringResource(Res.string.sign_swipe_tail),
                color = if (isSelected) ThemeColors.primary(MaterialTheme.colors) else ThemeColors.text(
                    MaterialTheme.colors
                ),
                fontSize = 18.sp
            )
        }
    }
}
