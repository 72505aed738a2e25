/*
 * Draws the task card of the personal center: a title row, a hairline divider, a 78dp row with two
 * equal-width tappable columns, and a 10dp grey gap below. The two columns show the pending-pickup
 * and in-delivery counts read from the view model's report. Each tap sends two events on the
 * shared event bus: an IndexEvent(1), then a CountEvent whose value tells which column was pressed
 * (0 for pickup, 1 for delivering). Counts are strings and fall back to "0" when the report or its
 * field is null or empty.
 */
package com.rt.b2b.delivery.presentation.screens.center.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.di.getEventBus
import com.rt.b2b.delivery.presentation.screens.center.CenterScreenViewModel

import app.ui.core.CountEvent
import app.ui.core.IndexEvent

import org.jetbrains.compose.resources.stringResource

import app.strings.Res
import app.strings.mineIsDelivering
import app.strings.mineNeedPickup
import app.strings.mineTaskTitle

import theme.color767676
import theme.colorF1F3F4
import theme.colorOppo
import theme.colorPrimary

/**
 * 个人中心关键指标布局
 */
@Composable
fun MineTaskCompose(
    modifier: Modifier = Modifier,
    vm: CenterScreenViewModel
) {
    // The caller's modifier is applied only to this outer column, and the inner children start
    // from fresh Modifier chains.
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        //任务
        Column(
            modifier = Modifier.height(44.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The title sits at the start because of the parent column's Alignment.Start, and the
            // 12dp start padding shifts it away from the edge.
            Text(
                modifier = Modifier.padding(start = 12.dp),
                text = stringResource(Res.string.mineTaskTitle),
                fontSize = 16.sp,
                color = MaterialTheme.colors.colorPrimary,
                textAlign = TextAlign.Center
            )
        }
        // requiredHeight keeps the divider at 0.5dp even when the parent's constraints would size
        // it differently.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(0.5.dp)
                .background(MaterialTheme.colors.color767676)
        )
        //待取货/已取货
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(78.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) on both columns splits the row width evenly, so each half of the row is
            // its own tap target at full row height.
            Column(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .fillMaxHeight()
                    .clickableNoIndication {
                        // IndexEvent(1) is sent before CountEvent(0) so receivers see them in that
                        // order, and the 0 marks the pending-pickup column.
                        getEventBus().send(IndexEvent(1))
                        getEventBus().send(CountEvent(0))
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(Res.string.mineNeedPickup),
                    fontSize = 14.sp,
                    color = MaterialTheme.colors.colorOppo
                )
                // isNullOrEmpty covers a null report as well as a null or "" field, so a missing
                // report shows "0" while a value of "3" shows "3".
                val waitPickup = if (vm.getMyReport()?.waitPickup.isNullOrEmpty()) {
                    "0"
                } else {
                    vm.getMyReport()?.waitPickup
                }
                // waitPickup is typed String? because the else branch uses a safe call, so let
                // renders the number only when it is non-null.
                waitPickup?.let {
                    Text(
                        modifier = Modifier.padding(top = 14.dp),
                        text = it,
                        fontSize = 20.sp,
                        color = MaterialTheme.colors.colorPrimary
                    )
                }
            }

            //已取货
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickableNoIndication {
                        // This sends the same event pair as the left column, with CountEvent(1)
                        // marking the in-delivery column.
                        getEventBus().send(IndexEvent(1))
                        getEventBus().send(CountEvent(1))
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(Res.string.mineIsDelivering),
                    fontSize = 14.sp,
                    color = MaterialTheme.colors.colorOppo
                )
                // onDelivery follows the same fallback rule as waitPickup, so a null or empty
                // value shows "0".
                val onDelivery = if (vm.getMyReport()?.onDelivery.isNullOrEmpty()) {
                    "0"
                } else {
                    vm.getMyReport()?.onDelivery
                }
                onDelivery?.let {
                    Text(
                        modifier = Modifier.padding(top = 14.dp),
                        text = it,
                        fontSize = 20.sp,
                        color = MaterialTheme.colors.colorPrimary
                    )
                }
            }
        }
        // This 10dp band in colorF1F3F4 separates the card from whatever follows it.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(10.dp)
                .background(MaterialTheme.colors.colorF1F3F4)
        )
    }
}
