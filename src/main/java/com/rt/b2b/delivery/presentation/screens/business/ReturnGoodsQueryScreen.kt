/*
 * Shows a return-goods query page: a title bar, a date-range header, a paged list of refund items
 * and a loading overlay, all driven by one ReturnGoodsQueryViewModel. On first composition the
 * view model loads the first page with today's date as both start and end day. The header's query
 * callback checks the chosen range before calling searchRefunds. Reaching the end of the list asks
 * for the next page while hasMore is true. The paging and loading state (refundItems, pageNo,
 * hasMore, isLoading) lives in the view model; the screen only reads it and calls into it.
 */
package com.rt.b2b.delivery.presentation.screens.business

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import cafe.adriel.voyager.koin.koinScreenModel
import com.rt.b2b.delivery.data.remote.dto.business.RefundItem
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.ListFooterLoadingView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.return_query_7_day
import app.strings.return_query_title
import app.strings.return_range_last_7_days
import theme.listBackground
import theme.pageBackground
import validation.DateRangeValidator
import returnorder.ReturnHeadCompose
import views.RefundItemView
import views.RefundListHeader

/**
 * 去退货 页面
 */
class ReturnGoodsQueryScreen : BDAppScreen() {

    @Composable
    override fun Content() {
        // The status bar is set before the page body is composed, so it shows white behind the
        // white title bar.
        ChangeStatusBarColors(Color.White)
        mainContent()
    }

    @Composable
    private fun ReturnHeadView(
        model: ReturnGoodsQueryViewModel,
        startEndDay: LocalDate
    ) {
        val defaultDay = stringResource(Res.string.return_query_7_day)
        // The "7" format argument matches the maxDays limit that is passed to the validator below.
        val returnRangeFormat = stringResource(Res.string.return_range_last_7_days, "7")
        val startText = startEndDay.toString()
        // Start and end both show today's date, the same single-day range that mainContent uses
        // for its first load.
        val endText = startEndDay.toString()
        // Keyed on the strings and model so the callback passed to ReturnHeadCompose keeps its
        // identity across recompositions.
        val applyDateRange = remember(defaultDay, returnRangeFormat, model) {
            { startDate: String, endDate: String ->
                if (DateRangeValidator.check(
                        start = startDate,
                        end = endDate,
                        maxDays = 7,
                        orderErrorMsg = defaultDay,
                        limitMsg = returnRangeFormat
                    )
                ) {
                    // A search runs only when DateRangeValidator.check returns true. An inverted
                    // range or one longer than 7 days is rejected, with defaultDay or
                    // returnRangeFormat as the message.
                    model.searchRefunds(startDay = startDate, endDay = endDate)
                }
            }
        }
        ReturnHeadCompose(
            model,
            startDay = startText,
            endDay = endText,
            onQueryAction = applyDateRange
        )
    }

    @Composable
    private fun ReturnListView(
        vm: ReturnGoodsQueryViewModel
    ) {
        val listState = rememberLazyListState()
        // 滚动监听：滚动到底部时加载下一页
        if (vm.hasMore) {
            // The effect is in composition only while hasMore is true. When paging ends it leaves
            // composition and its collector is cancelled. Keying on listState stops recompositions
            // from restarting it.
            LaunchedEffect(listState) {
                // distinctUntilChanged and the filter let only a change to "cannot scroll
                // forward", meaning the bottom was reached, trigger a load. If the first page does
                // not fill the screen, the first emission is already false and the next page loads
                // at once.
                snapshotFlow { listState.canScrollForward }
                    .distinctUntilChanged()
                    .filter { !it }
                    .collect {
                        // The next page number comes from the view model's current pageNo, so a
                        // pageNo of 1 requests page 2.
                        vm.loadRefundPage(vm.pageNo + 1)
                    }
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.listBackground),
            state = listState,
        ) {
            item {
                RefundListHeader(vm)
            }

            items(vm.refundItems) { item: RefundItem -> RefundItemView(item) }

            // The loading footer appears only under a non-empty list that still has more pages, so
            // an empty result shows just the header.
            if (vm.refundItems.size > 0) {
                item {
                    if (vm.hasMore) ListFooterLoadingView()
                }
            }
        }
    }

    @Composable
    fun mainContent(
            vm: ReturnGoodsQueryViewModel = koinScreenModel<ReturnGoodsQueryViewModel>(),
    ) {
        val focusManager = LocalFocusManager.current
        // This date is recomputed on every recomposition and passed to the header. The initial
        // load below uses only the value from the first composition, because LaunchedEffect(Unit)
        // runs once.
        val startEndDay = Clock.System.todayIn(TimeZone.currentSystemDefault())
        LaunchedEffect(Unit) {
            vm.loadFirstRefundPage(startDay = startEndDay.toString(), endDay = startEndDay.toString())
        }
        Column(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.pageBackground).clickableNoIndication {
                // Tapping any blank area of the page clears focus, which closes the keyboard after
                // typing in the header.
                focusManager.clearFocus()
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleBarContent(stringResource(Res.string.return_query_title))
            // 头部：时间范围
            ReturnHeadView(vm, startEndDay = startEndDay)
            // 列表
            ReturnListView(vm)
        }
        // 加载中
        if (vm.isLoading) {
            // It is drawn after the Column, so the overlay sits on top of the whole page while the
            // view model reports loading.
            LoadingView()
        }
    }
}
