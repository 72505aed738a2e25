/*
 * Shows a two-tab header above one of two delivery-search lists, with all state held in the
 * DeliverySearchViewModel passed in. vm.tabIndex is read by the tab row, the indicator, each tab's
 * text colour and the closing when, so changing it moves the indicator and swaps the list below. A
 * tab click writes tabIndex first, then calls switchTab with that tab's code. Each tab label
 * formats a count from vm.response, falling back to "0" while it is null.
 */
package app.delivery.search

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.strings.Res
import app.strings.deliveryMangeTabSend
import app.strings.deliveryMangeTabTake
import theme.ThemeColors
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DeliverySearchViewModel
import org.jetbrains.compose.resources.stringResource

@Composable
fun SearchTab(
    modifier: Modifier = Modifier,
    vm: DeliverySearchViewModel
) {
    Column(
        modifier = modifier.fillMaxWidth(1f).fillMaxHeight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 0.5dp horizontal divider is drawn above the tab bar.
        Spacer(Modifier.fillMaxWidth().height(0.5.dp).background(color = ThemeColors.dividerColor(MaterialTheme.colors)))
        Box(
            modifier = Modifier.background(Color.White).fillMaxWidth().height(44.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // tabIndex must stay 0 or 1, because it indexes tabPositions, which holds one entry
            // per tab (two here).
            TabRow(selectedTabIndex = vm.tabIndex, modifier = Modifier.fillMaxWidth().height(44.dp), backgroundColor = ThemeColors.tabRowColor(MaterialTheme.colors), contentColor = ThemeColors.tabRowColor(MaterialTheme.colors), indicator = { tabPositions ->
                val indicatorOffsetModifier = tabPositions[vm.tabIndex]

                // Indicator is 38% of the tab width, centred under the tab and animated on change
                TabRowDefaults.Indicator(modifier = Modifier.composed {
                    val animatedIndicatorWidth by animateDpAsState(indicatorOffsetModifier.width, tween(250, 0, LinearOutSlowInEasing))
                    // The left edge moves right by half the tab width, then back by half the
                    // indicator width. For a tab at left 100dp with width 200dp, this gives 100 +
                    // 100 − 38 = 162dp, so the 76dp bar spans 162–238dp and is centred at 200dp.
                    val animatedIndicatorOffset by animateDpAsState(indicatorOffsetModifier.left + (animatedIndicatorWidth / 2) - (animatedIndicatorWidth * 0.38f / 2), tween(250, 0, LinearOutSlowInEasing))

                    // Filling the width first and aligning to the bottom lets the offset and width
                    // place the bar along the tab row's bottom edge.
                    this
                        .fillMaxWidth()
                        .wrapContentHeight(Alignment.Bottom)
                        .offset(x = animatedIndicatorOffset, y = 0.dp)
                        .width(animatedIndicatorWidth * 0.38f)
                }, color = ThemeColors.selectedColor(MaterialTheme.colors))
            }, tabs = {
                Tab(
                    selected = vm.tabIndex == 0,
                    onClick = remember(vm) {
                        {
                            // tabIndex is set before switchTab, so the recomposition that follows
                            // shows the new selection and list. remember(vm) keeps this lambda
                            // across recompositions until vm changes.
                            vm.tabIndex = 0
                            vm.switchTab("1")
                        }
                    },
                    text = {
                        val title = stringResource(
                            Res.string.deliveryMangeTabTake,
                            if (vm.response?.waitTake != null) vm.response?.waitTake.toString() else "0"
                        )
                        Text(
                            text = title,
                            color = if (vm.tabIndex == 0) ThemeColors.selectedColor(MaterialTheme.colors) else ThemeColors.unselectedColor(MaterialTheme.colors),
                            fontSize = 16.sp
                        )
                    }
                )
                Tab(
                    selected = vm.tabIndex == 1,
                    onClick = remember(vm) {
                        {
                            vm.tabIndex = 1
                            // The second tab passes the code "2", while its index is 1. The codes
                            // are offset by one from the indices.
                            vm.switchTab("2")
                        }
                    },
                    text = {
                        val title = stringResource(
                            Res.string.deliveryMangeTabSend,
                            if (vm.response?.waitDelivery != null) vm.response?.waitDelivery.toString() else "0"
                        )
                        Text(
                            text = title,
                            color = if (vm.tabIndex == 1) ThemeColors.selectedColor(MaterialTheme.colors) else ThemeColors.unselectedColor(MaterialTheme.colors),
                            fontSize = 16.sp
                        )
                    }
                )
            })
            // This second child of the Box is drawn over the TabRow. CenterStart places it as a
            // 20dp-tall vertical divider at the left edge, centred vertically.
            Spacer(Modifier.height(20.dp).width(0.5.dp).background(color = ThemeColors.dividerColor(MaterialTheme.colors)))
        }
        // Only the values 0 and 1 have a branch. Any other index would leave the body empty.
        when (vm.tabIndex) {
            0 -> {
                // The first tab's list is shown here, sharing the same view model.
                SearchTakeListCompose(vm = vm)
            }
            1 -> {
                // The second tab's list is shown here.
                SearchDeliveryListCompose(vm = vm)
            }
        }
    }
}
