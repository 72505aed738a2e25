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
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import cafe.adriel.voyager.koin.koinScreenModel
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.ListFooterView
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.date_range_invalid
import resources.date_range_max_days
import resources.sign_order_query_tip
import resources.sign_order_query_title
import theme.pageBackground
import utils.DateRangeChecker
import widgets.DateRangeSearchBar
import widgets.SignOrderItem
import widgets.SignSummaryView

/**
 * 签收记录页面
 */
class SignOrderQueryScreen: BDAppScreen() {
    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.White)
        mainContent()
    }

    @Composable
    fun mainContent(
        vm: SignOrderQueryViewModel = koinScreenModel()
    ){
        val focusManager = LocalFocusManager.current
        // Today in the device time zone serves as both start and end date.
        val startEndDay = Clock.System.todayIn(TimeZone.currentSystemDefault())
        // Keyed on Unit, the initial one-day query for today runs once when the screen enters
        // composition, not on recomposition.
        LaunchedEffect(Unit) {
            vm.searchOrders(startDate = startEndDay.toString(), endDate = startEndDay.toString())
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.pageBackground)
                .clickableNoIndication {
                    focusManager.clearFocus()
                }
        ) {
            TitleBarContent(stringResource(Res.string.sign_order_query_title))
            SignHeadView(vm, startEndDay)
            SignListView(vm, startEndDay)
        }
        if (vm.isLoading()) {
            LoadingView()
        }
    }

    @Composable
    private fun SignHeadView(vm: SignOrderQueryViewModel, startEndDay: LocalDate){
        // stringResource is composable, so texts used inside the selection callback are resolved
        // here, outside the lambda.
        val queryTip = stringResource(Res.string.sign_order_query_tip)
        val rangeInvalid = stringResource(Res.string.date_range_invalid)
        // The "7" shown in the message must match the 7-day limit passed to DateRangeChecker.check
        // below.
        val rangeMaxDays = stringResource(Res.string.date_range_max_days, "7")

        DateRangeSearchBar(
            model = vm,
            startText = startEndDay.toString(),
            endText = startEndDay.toString(),
            onDateRangeSelected = { startDate, endDate ->
                val isValid = DateRangeChecker.check(startDate, endDate, 7, rangeInvalid, rangeMaxDays)
                if (isValid){
                    // Queries run only for ranges that pass the check; a rejected range leaves the
                    // current results untouched.
                    vm.searchOrders(startDate = startDate, endDate = endDate, tip = queryTip)
                }
            }
        )

        SignSummaryView(model = vm)
    }

    @Composable
    private fun SignListView(vm: SignOrderQueryViewModel, startEndDay: LocalDate){
        val listState = rememberLazyListState()
        if(vm.hasMore()) {
            // Load the next page whenever scrolling stops
            LaunchedEffect(listState) {
               // The effect stays in composition only while hasMore() is true, so once the last
               // page arrives the collector is cancelled. Every transition to "not scrolling"
               // requests the page after getPageNo(), wherever the list is positioned.
               snapshotFlow { listState.isScrollInProgress }.distinctUntilChanged().filter { !it }.collect {
                   vm.loadPage(vm.getPageNo() + 1)
               }
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
        ) {
            val list = vm.getSignList()
            items(list) {
                SignOrderItem(item = it)
            }
            // The footer appears only when there is at least one record, so an empty result shows
            // no footer.
            if (vm.getSignList().size > 0) {
                item {
                   ListFooterView(vm.hasMore())
                }
            }
        }
    }

}
