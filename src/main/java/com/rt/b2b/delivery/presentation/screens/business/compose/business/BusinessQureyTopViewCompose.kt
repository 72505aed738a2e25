/*
 * Builds the top panel of the business query screen from one BusinessQueryViewModel. TabFrame
 * reads vm.type to highlight either the yesterday tab ("1") or the today tab ("0"), and tapping a
 * tab passes that code to vm.reload. Below the tabs, one column per BusinessAmountType shows a
 * figure from vm.result over its localized label. The last line shows vm.result's refresh time.
 * Every part reads the same vm, so nothing here holds its own state.
 */
package com.rt.b2b.delivery.presentation.screens.business.compose.business

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.business.BusinessQueryViewModel

import app.strings.Res
import app.strings.businessAmountClient
import app.strings.businessAmountDelivery
import app.strings.businessAmountDifferOrder
import app.strings.businessTabToday
import app.strings.businessTabYesterday
import app.strings.dataUpdateTimeLabel

import theme.dividerColor
import theme.highlightColor
import theme.primaryTextColor
import theme.secondaryTextColor
import theme.topBackgroundColor

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.stringResource

//天数选择
@OptIn(ExperimentalResourceApi::class)
@Composable
fun BusinessQueryTopViewCompose(vm: BusinessQueryViewModel) {
    // The outer Column also receives the full-width line that TabFrame emits after its Row, so the
    // tabs, their bottom line, the amounts and the update text stack in that order.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(MaterialTheme.colors.topBackgroundColor)
    ) {
        TabFrame(vm)
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 18.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each entry gets one equal-width column through weight(1f), so the columns follow the
            // enum's declaration order and adding an entry adds a column.
            BusinessAmountType.entries.forEach { type ->
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The large figure sits above the smaller label text, which is pushed down by
                    // the 14dp top padding.
                    Text(
                        text = GetBusinessAmount(type, vm),
                        color = MaterialTheme.colors.primaryTextColor,
                        fontSize = 32.sp
                    )
                    Text(
                        text = GetBusinessAmountLabel(type),
                        color = MaterialTheme.colors.secondaryTextColor,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(top = 14.dp)
                    )
                }
            }
        }
        dataUpdateInfo(vm)
    }
}

/**
 * Each branch falls back to "0" when vm.result is null or its field is null, so every column shows
 * 0 before any result arrives.
 */
@Composable
fun GetBusinessAmount(type: BusinessAmountType,vm: BusinessQueryViewModel):String{
    // The when has no else branch, so adding a BusinessAmountType entry makes this stop compiling
    // until a branch is added here and in GetBusinessAmountLabel.
    return  when(type){
        BusinessAmountType.DELIVERY -> vm.result?.deliveryCount ?: "0"
        BusinessAmountType.CLIENT -> vm.result?.stationCount ?: "0"
        BusinessAmountType.DIFFER_ORDER -> vm.result?.differenceCount?: "0"
    }
}


@OptIn(ExperimentalResourceApi::class)
@Composable
fun GetBusinessAmountLabel(type: BusinessAmountType):String{
    // This maps the same three entries as GetBusinessAmount, so the label and the figure in each
    // column belong to the same type.
    return when(type){
        BusinessAmountType.DELIVERY -> stringResource(Res.string.businessAmountDelivery)
        BusinessAmountType.CLIENT -> stringResource(Res.string.businessAmountClient)
        BusinessAmountType.DIFFER_ORDER -> stringResource(Res.string.businessAmountDifferOrder)
    }
}

@OptIn(ExperimentalResourceApi::class)
@Composable
fun TabFrame(vm: BusinessQueryViewModel) {
    // Both tab columns use weight(1f) and sit on either side of a 0.3dp separator, so the two tabs
    // split the 44dp-high white row evenly.
    Row(
        modifier = Modifier.fillMaxWidth().height(44.dp).background(Color.White),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        //昨天
        Column(
            modifier = Modifier.weight(1f).height(44.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The tap area is this inner 42dp Row, so the 2dp underline below it is not clickable.
            Row(
                modifier = Modifier.weight(1f).height(42.dp)
                    .clickableNoIndication { selectTabOne(vm) },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tab is highlighted only when vm.type is exactly "1", the same code this tab
                // passes to reload.
                Text(
                    text = stringResource(Res.string.businessTabYesterday),
                    color = if(vm.type == "1") MaterialTheme.colors.highlightColor else MaterialTheme.colors.primaryTextColor
                )
            }
            // When this tab is not selected, the underline is near-transparent white instead of
            // being removed, so it keeps its 2dp height and the tab row does not shift when the
            // selection changes.
            Divider(
                modifier = Modifier.width(40.dp).align(Alignment.CenterHorizontally),
                thickness = 2.dp,
                color = if (vm.type == "1") MaterialTheme.colors.highlightColor else Color.White.copy(
                    alpha = 0.01f
                ),
            )
        }
        //分隔线
        Box(
            modifier = Modifier.width(0.3.dp).height(20.dp)
                .background(MaterialTheme.colors.dividerColor)
        )
        //今天
        Column(
            modifier = Modifier.weight(1f).height(44.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // Tapping here reloads with "0", and both the text and the underline of this tab
            // highlight when vm.type equals "0".
            Row(
                modifier = Modifier.weight(1f).height(42.dp)
                    .clickableNoIndication { selectTabZero(vm) },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(Res.string.businessTabToday),
                    color = if(vm.type == "0") MaterialTheme.colors.highlightColor else MaterialTheme.colors.primaryTextColor
                )
            }
            Divider(
                modifier = Modifier.width(40.dp).align(Alignment.CenterHorizontally),
                thickness = 2.dp,
                color = if (vm.type == "0") MaterialTheme.colors.highlightColor else Color.White.copy(
                    alpha = 0.01f
                )
            )
        }
    }
    //下边分隔线
    Box(
        modifier = Modifier.fillMaxWidth().height(0.3.dp).background(MaterialTheme.colors.dividerColor)
    )
}

/**
 * Always asks the view model to reload with "1". Any change to what the screen shows comes through
 * vm.type and vm.result.
 */
private fun selectTabOne(model: BusinessQueryViewModel){
    model.reload("1")
}

/**
 * This mirrors selectTabOne with the code "0".
 */
private fun selectTabZero(model: BusinessQueryViewModel){
    model.reload("0")
}

//数据更新
@OptIn(ExperimentalResourceApi::class)
@Composable
fun dataUpdateInfo(vm: BusinessQueryViewModel) {
    // If vm.result or its refreshTime is null, an empty string is passed into the label format.
    // The text is then limited to one centered line and cut off with an ellipsis when it is too
    // long.
    Row(
        modifier = Modifier.padding(top = 10.dp, bottom = 15.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,

        ) {
        Text(
            text = stringResource(Res.string.dataUpdateTimeLabel,
                vm.result?.refreshTime ?: ""),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.secondaryTextColor,
            fontSize = 11.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
