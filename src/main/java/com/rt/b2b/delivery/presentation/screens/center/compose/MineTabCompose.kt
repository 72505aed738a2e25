/*
 * Shows a two-page section with a "today" and a "yesterday" tab row above a horizontal pager. One
 * pager state drives the tab row, the label colours, the animated underline and the visible page,
 * so they stay in step. Tapping a tab starts a coroutine that animates the pager to that page.
 * Swiping changes currentPage, which recolours the labels and slides the indicator. Each page
 * hands its index and the shared view model to MinePriceCompose.
 */
package com.rt.b2b.delivery.presentation.screens.center.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.strings.Res
import app.strings.btnLabelToday
import app.strings.businessTabYesterday
import theme.dividerColor
import theme.tabBarColor
import theme.textPrimary
import theme.textSecondary
import com.rt.b2b.delivery.presentation.screens.center.CenterScreenViewModel
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

@Composable
fun MineTabCompose(
    modifier: Modifier = Modifier,
    vm: CenterScreenViewModel,
) {
    // The two tabs below hard-code indices 0 and 1, and the indicator reads
    // tabPositions[currentPage], so a page count above the number of tabs would index past the tab
    // list.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { 2 })
    // animateScrollToPage suspends, so tab clicks need this composition-bound scope, which is
    // cancelled when the composable leaves the tree.
    val scope = rememberCoroutineScope()
    Column(modifier = modifier.fillMaxWidth()) {
        // Box stacks its children, so the tab row and the spacer after it are drawn over one
        // another, centred, rather than one below the other.
        Box(
            modifier = Modifier.background(Color.White).fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.fillMaxWidth().height(44.dp),
                backgroundColor = MaterialTheme.colors.tabBarColor,
                contentColor = MaterialTheme.colors.tabBarColor,
                indicator = { tabPositions ->
                    val currentTab = tabPositions[pagerState.currentPage]
                    // 自定义指示器样式，例如绘制一个矩形
                    TabRowDefaults.Indicator(
                        modifier = Modifier.composed {
                            // The width tween and the offset tween both last 250 ms with linear
                            // easing. Because of that, the underline's size and position change
                            // together when the tab changes.
                            val indicatorWidth = animateDpAsState(
                                targetValue = currentTab.width,
                                animationSpec = tween(
                                    durationMillis = 250,
                                    easing = LinearEasing,
                                )
                            )
                            // Indicator is 30% of the tab width, centered under the tab
                            val indicatorOffset = animateDpAsState(
                                targetValue = currentTab.left + indicatorWidth.value / 2 - indicatorWidth.value * 0.3f / 2,
                                animationSpec = tween(
                                    durationMillis = 250,
                                    easing = LinearEasing
                                )
                            )
                            // The underline fills the row width and is pinned to the bottom start.
                            // It is then shifted and narrowed, so its position comes only from the
                            // animated offset. For example, a tab at left 100dp that is 200dp wide
                            // gives offset 100 + 100 - 30 = 170dp and width 60dp, so the underline
                            // spans 170–230dp and is centred at 200dp.
                            this.fillMaxWidth()
                                .wrapContentSize(Alignment.BottomStart)
                                .offset(x = indicatorOffset.value)
                                .width(indicatorWidth.value * 0.3f)
                        },
                        color = MaterialTheme.colors.textPrimary,
                    )
                },
                divider = {},
            ) {
                // Add tabs for each page
                Tab(
                    selected = pagerState.currentPage == 0,
                    onClick = {
                        scope.launch {
                            // Only the page changes here; the selected tab and the indicator
                            // follow from pagerState.currentPage on recomposition.
                            pagerState.animateScrollToPage(0)
                        }
                    },
                    text = {
                       if (pagerState.currentPage == 0){
                           // Both branches show the same label; the current page gets textPrimary
                           // and the other page gets textSecondary.
                           Text(
                               text = stringResource(Res.string.btnLabelToday),
                               fontSize = 16.sp,
                               color = MaterialTheme.colors.textPrimary
                           )
                       }else {
                           Text(
                               text = stringResource(Res.string.btnLabelToday),
                               fontSize = 16.sp,
                               color = MaterialTheme.colors.textSecondary
                           )
                       }
                    }
                )
                Tab(
                    selected = pagerState.currentPage == 1,
                    onClick = {
                        scope.launch {
                            // As with the first tab, this only moves the pager; the selection is
                            // derived from the pager state.
                            pagerState.animateScrollToPage(1)
                        }
                    },
                    text = {
                        if (pagerState.currentPage == 1){
                            // The same colour rule applies: textPrimary when page 1 is current,
                            // textSecondary otherwise.
                            Text(
                                text = stringResource(Res.string.businessTabYesterday),
                                fontSize = 16.sp,
                                color = MaterialTheme.colors.textPrimary
                            )
                        }else {
                            Text(
                                text = stringResource(Res.string.businessTabYesterday),
                                fontSize = 16.sp,
                                color = MaterialTheme.colors.textSecondary
                            )
                        }
                    }
                )

            }
            Spacer(modifier = Modifier.height(20.dp).size(0.5.dp).background(MaterialTheme.colors.dividerColor))
        }
        // Pages are keyed by their index. Only the current page composes content, so a
        // neighbouring page that is partly visible during a swipe stays empty until it becomes
        // current.
        HorizontalPager(
            state = pagerState, modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.Top, key = {
                it
            },
        ) { page ->
            // 页面内容
          if(page == pagerState.currentPage){
              // Both branches make the same call, so the page index passed in is all that lets
              // MinePriceCompose tell today from yesterday.
              when(page){
                  0 -> {
                      MinePriceCompose(page = page, vm = vm)
                  }
                  else -> {
                      MinePriceCompose(page = page, vm = vm)
                  }

              }
          }
        }
    }
}
