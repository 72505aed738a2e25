/*
 * Renders the payment-collection screen parts in Compose: a tip banner, a totals header read from
 * the view model's result, and one detail block per PayItem. The header and each detail block are
 * three two-cell rows built by CollectionItemCompose, followed by a 10dp separator strip. Each
 * cell shows a 14sp title above an amount drawn by CollectionPrice. CollectionPrice splits the
 * amount text at the dot so the whole-number part is large and the fraction is small, with exactly
 * two digits.
 */
package collection

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rt.b2b.delivery.data.remote.dto.business.PayItem
import com.rt.b2b.delivery.presentation.screens.business.CollectionQueryViewModel

import org.jetbrains.compose.resources.stringResource

import app.strings.Res
import app.strings.alipay
import app.strings.cash
import app.strings.collection_tip
import app.strings.pay_query_date_total
import app.strings.transfer_account
import app.strings.unionpay
import app.strings.wechat

import theme.defaultTextColor
import theme.dividerColor
import theme.highlightTextColor
import theme.itemBackgroundColor
import theme.primaryTextColor
import theme.separatorColor
import theme.tipTextColor

/**
 * Emits three sibling layouts with no wrapping container, so they stack vertically only when the
 * caller places this inside a Column or similar. The order is a 17dp separator strip, a 44dp tip
 * row and a hairline divider.
 */
@Composable
fun CollectionTipCompose() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(17.dp)
            .background(MaterialTheme.colors.separatorColor)
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(MaterialTheme.colors.itemBackgroundColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A single line, ellipsized, so a long translated tip cannot grow the row past its fixed
        // 44dp height.
        Text(
            modifier = Modifier
                .padding(start = 12.dp),
            text = stringResource(Res.string.collection_tip),
            color = MaterialTheme.colors.tipTextColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
    // A 0.25dp strip acts as a hairline divider between the tip and the content below it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.25.dp)
            .background(MaterialTheme.colors.dividerColor)
    )
}

/**
 * Every amount falls back to "-" when vm.result or that field is null. "-" has no dot, so
 * CollectionPrice draws it whole in the 20sp style. The result is read during composition, so the
 * header shows whatever vm.result holds at each recomposition.
 */
@Composable
fun CollectionHeadCompose(vm: CollectionQueryViewModel) {
    CollectionItemCompose(
        leftTitle = stringResource(Res.string.pay_query_date_total),
        leftDetail = vm.result?.totalAmount?.toString() ?: "-",
        leftDetailColor = MaterialTheme.colors.highlightTextColor,
        rightTitle = stringResource(Res.string.cash),
        rightDetail = vm.result?.totalCash?.toString() ?: "-",
        rightDetailColor = MaterialTheme.colors.primaryTextColor
    )
    CollectionItemCompose(
        leftTitle = stringResource(Res.string.alipay),
        leftDetail = vm.result?.totalAlipay?.toString() ?: "-",
        leftDetailColor = MaterialTheme.colors.primaryTextColor,
        rightTitle = stringResource(Res.string.wechat),
        rightDetail = vm.result?.totalWeChat?.toString() ?: "-",
        rightDetailColor = MaterialTheme.colors.primaryTextColor
    )
    CollectionItemCompose(
        leftTitle = stringResource(Res.string.unionpay),
        leftDetail = vm.result?.totalCard?.toString() ?: "-",
        leftDetailColor = MaterialTheme.colors.primaryTextColor,
        rightTitle = stringResource(Res.string.transfer_account),
        rightDetail = vm.result?.totalTransfer?.toString() ?: "-",
        rightDetailColor = MaterialTheme.colors.primaryTextColor
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(10.dp)
            .background(MaterialTheme.colors.separatorColor)
    )
}

/**
 * Only the first row overrides title and detail colors for the left cell. The day and total appear
 * in primaryTextColor, while every other title and amount keeps the defaultTextColor default from
 * CollectionItemCompose.
 */
@Composable
fun PayDetailCompose(payItem: PayItem) {
    CollectionItemCompose(
        leftTitle = payItem.payDay.toString(),
        leftDetail = payItem.payTotal.toString(),
        leftTitleColor = MaterialTheme.colors.primaryTextColor,
        leftDetailColor = MaterialTheme.colors.primaryTextColor,
        rightTitle = stringResource(Res.string.cash),
        rightDetail = payItem.payCash.toString(),
    )
    CollectionItemCompose(
        leftTitle = stringResource(Res.string.alipay),
        leftDetail = payItem.payAlipay.toString(),
        rightTitle = stringResource(Res.string.wechat),
        rightDetail = payItem.payWeChat.toString(),
    )
    CollectionItemCompose(
        leftTitle = stringResource(Res.string.unionpay),
        leftDetail = payItem.payCard.toString(),
        rightTitle = stringResource(Res.string.transfer_account),
        rightDetail = payItem.payTransfer.toString(),
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(10.dp)
            .background(MaterialTheme.colors.separatorColor)
    )
}

/**
 * Lays out two equal halves, each holding a title over a formatted amount. Any color not passed
 * falls back to defaultTextColor, read from MaterialTheme at the call site.
 */
@Composable
fun CollectionItemCompose(
    leftTitle: String,
    leftTitleColor: Color = MaterialTheme.colors.defaultTextColor,
    leftDetail: String,
    leftDetailColor: Color = MaterialTheme.colors.defaultTextColor,
    rightTitle: String,
    rightTitleColor: Color = MaterialTheme.colors.defaultTextColor,
    rightDetail: String,
    rightDetailColor: Color = MaterialTheme.colors.defaultTextColor
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.itemBackgroundColor),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) on both halves splits the width evenly whatever the text length. Each half
        // draws its own 0.25dp border, so the shared edge between the cells gets two borders side
        // by side.
        Row(
            modifier = Modifier
                .weight(1f)
                .border(0.25.dp, MaterialTheme.colors.separatorColor)
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp, top = 8.dp, bottom = 7.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                Text(
                    text = leftTitle,
                    color = leftTitleColor,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start
                )
                CollectionPrice(
                    leftDetail, leftDetailColor
                )
            }
        }
        // The right half mirrors the left one exactly; a layout change to one half should be
        // copied to the other to keep the columns aligned.
        Row(
            modifier = Modifier
                .weight(1f)
                .border(0.25.dp, MaterialTheme.colors.separatorColor)
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp, top = 8.dp, bottom = 7.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                Text(
                    text = rightTitle,
                    color = rightTitleColor,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start
                )
                CollectionPrice(
                    rightDetail, rightDetailColor
                )
            }
        }

    }
}

/**
 * The parameter names say left, but this formats either cell's amount and is called for both
 * halves.
 */
@Composable
fun CollectionPrice(
    leftDetail: String,
    leftDetailColor: Color = MaterialTheme.colors.defaultTextColor
) {
    Text(
        text = buildAnnotatedString {
            // Integer part in a larger font, decimals padded or cut to two digits
            if (leftDetail.contains(".")) {
                // split breaks at every dot, but only the first two pieces are read. For "1.2.3",
                // the text shown is "1" and ".20".
                leftDetail.split(".").let {
                    withStyle(
                        SpanStyle(color = leftDetailColor, fontSize = 20.sp)
                    ) {
                        append(it[0])
                    }
                    withStyle(
                        SpanStyle(color = leftDetailColor, fontSize = 14.sp)
                    ) {
                        // subSequence(0, 2) keeps the first two fraction digits by truncation.
                        if (it[1].length >= 2) {
                            append("." + it[1].subSequence(0, 2))
                        } else {
                            // Reached for zero or one fraction digits. It appends a single "0", so
                            // "5" becomes ".50" but an empty fraction becomes only ".0".
                            append("." + it[1] + "0")
                        }
                    }
                }
            } else {
                // Text with no dot, including the "-" placeholder and whole numbers such as "7",
                // is drawn in the large 20sp style with no decimal part added.
                withStyle(
                    SpanStyle(color = leftDetailColor, fontSize = 20.sp)
                ) {
                    append(leftDetail)
                }
            }

        },
        textAlign = TextAlign.Start
    )
}
