/*
 * Draws the manager screen's two-tab header and the content under it, with all state held in the
 * view model. The selected index from vm.getSelectedTab() drives the row, the indicator, the label
 * colours and the content switch, so one setSelectedTab call moves all of them together. A tab
 * click checks a last-update time shared by both tabs, then stores the new time, sets the index
 * and calls loadTab, in that order. Label counts come from getPageData() and fall back to "0" when
 * the data or the count is null.
 */
package com.rt.b2b.delivery.presentation.screens.manager.compose.manager

import androidx.compose.animation.core.FastOutSlowInEasing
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.ManagerScreenViewModel

import kotlinx.datetime.Clock

import org.jetbrains.compose.resources.stringResource

import app.strings.Res
import app.strings.deliveryMangeTabSend
import app.strings.deliveryMangeTabTake

import theme.dividerColor
import theme.highlightColor
import theme.normalTextColor
import theme.tabRowColor

/**
 * The modifier given by the caller applies only to the outer column; every inner element starts
 * from a fresh Modifier.
 */
@Composable
fun ManagerTabCompose(modifier: Modifier = Modifier, vm: ManagerScreenViewModel) {

   Column(modifier.fillMaxWidth(1f).fillMaxHeight(1f), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start){
       // Thin 0.5 dp divider across the full width above the tab bar.
       Spacer(
           modifier = Modifier.fillMaxWidth().height(0.5.dp).background(MaterialTheme.colors.dividerColor)
       )
       // The Box stacks its children, so the 20 dp vertical spacer drawn after the TabRow sits
       // centred on top of it, which with two equal-width tabs is the boundary between them.
       Box(modifier = Modifier.background(Color.White).fillMaxWidth().height(44.dp), contentAlignment = Alignment.Center) {
           // getSelectedTab() must return 0 or 1 here, because the indicator uses it to index the
           // two-entry tabPositions list.
           TabRow(
               modifier = Modifier.fillMaxWidth().height(44.dp),
               backgroundColor = MaterialTheme.colors.tabRowColor,
               contentColor = MaterialTheme.colors.tabRowColor,
               selectedTabIndex = vm.getSelectedTab(),
               indicator = {
                          tabPositions ->
                   val currentTabPosition = tabPositions[vm.getSelectedTab()]
                   TabRowDefaults.Indicator(modifier = Modifier.composed {
                       // Both values animate over 250 ms, and the offset is computed from the
                       // animated width. Example: a tab at left 0 with width 200 dp gives a bar 76
                       // dp wide at offset 0 + 100 - 38 = 62 dp, spanning 62 to 138 dp.
                       val currentTabWidth by animateDpAsState(
                           targetValue = currentTabPosition.width,
                           animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
                       )
                       // the indicator is 38% of the tab width, centered under the tab
                       val indicatorOffset by animateDpAsState(
                           targetValue = currentTabPosition.left + currentTabWidth / 2 - currentTabWidth * 0.38f / 2,
                           animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
                       )
                       // fillMaxWidth followed by wrapContentSize(BottomStart) pins the bar to the
                       // row's bottom-left corner before the offset moves it right.
                       fillMaxWidth()
                           .wrapContentSize(Alignment.BottomStart)
                           .offset(x = indicatorOffset)
                           .width(currentTabWidth * 0.38f)
                   }, color =
                       MaterialTheme.colors.highlightColor)
               }
           ) {
               // clicks within 500 ms of the last switch are ignored
               val takeLastUpdateTime = vm.getLastUpdateTime()
               // Example of the click window: with a stored time of 10 000 ms, a click at 10 400
               // gives 9 900 < 10 000 and is ignored, while a click at 10 500 gives 10 000 >= 10
               // 000 and goes through. The label puts the waitTake count into the string resource.
               Tab(
                   selected = vm.getSelectedTab() == 0,
                   onClick = {
                       val time  : Long = Clock.System.now().toEpochMilliseconds()
                       if (time - 500 >= takeLastUpdateTime) {
                           // Index 0 maps to loadTab("1") and index 1 to "2". Clicking the tab
                           // that is already selected still calls loadTab once the 500 ms have
                           // passed.
                           vm.setLastUpdateTime(time)
                           vm.setSelectedTab(0)
                           vm.loadTab("1")
                       }
                   },
                   text = {
                       Text(
                           text = stringResource(Res.string.deliveryMangeTabTake,  if (vm.getPageData()?.waitTake != null) vm.getPageData()?.waitTake.toString() else "0"),
                           fontSize = 16.sp,
                           color = if (vm.getSelectedTab() == 0) MaterialTheme.colors.highlightColor
                           else MaterialTheme.colors.normalTextColor)
                   }
               )
               // Read during composition like takeLastUpdateTime. Both tabs compare against the
               // same stored time, so a switch made through either tab starts the window that the
               // other tab checks.
               val sendLastUpdateTime = vm.getLastUpdateTime()
               Tab(
                   selected = vm.getSelectedTab() == 1,
                   onClick = {
                       val time  : Long = Clock.System.now().toEpochMilliseconds()
                       if (time - 500 >= sendLastUpdateTime) {
                           // Same order as the first tab: time first, then index 1, then
                           // loadTab("2").
                           vm.setLastUpdateTime(time)
                           vm.setSelectedTab(1)
                           vm.loadTab("2")
                       }
                   },
                   text = {
                       Text(
                           text = stringResource(Res.string.deliveryMangeTabSend, if (vm.getPageData()?.waitDelivery != null) vm.getPageData()?.waitDelivery.toString() else "0"),
                           fontSize = 16.sp,
                           color = if (vm.getSelectedTab() == 1) MaterialTheme.colors.highlightColor
                           else MaterialTheme.colors.normalTextColor)
                   }
               )
           }
           // Vertical 20 dp divider between the two tab labels.
           Spacer(
               modifier = Modifier.height(20.dp).width(0.5.dp).background(MaterialTheme.colors.dividerColor)
           )
       }
       // The content follows the same index as the tabs; any value other than 0 or 1 renders
       // nothing here.
       when(vm.getSelectedTab()){
           0 -> ManagerTakeCompose(vm = vm)
           1 -> ManagerSendCompose(vm = vm)
           else -> {}
       }
   }

}
