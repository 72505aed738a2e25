/*
 * Shows sign records for a date range, starting with today as both the start and end day. On first
 * composition the view model is given that range and then asked for page pageNo. The header's date
 * bar re-queries only after the picked range passes a seven-day validation. The list renders
 * vm.orders and asks for the following page each time scrolling stops while hasMore is true. All
 * query state (loading, orders, pageNo, hasMore) lives in the view model and is read here, so the
 * screen recomposes as it changes.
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
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import cafe.adriel.voyager.koin.koinScreenModel
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.ListFooterLoadingView
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.datepickerDateInputError
import app.strings.datepickerLimitDay
import app.strings.sign_order_query_tip
import app.strings.sign_order_query_title
import theme.pageBackground
import validation.DateRangeValidator
import app.ui.sign.signOrderItem
import app.ui.sign.signTotal
import widgets.DateRangeSearchBar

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
        // Recomputed from the system clock in the default time zone on every recomposition, but
        // only the launched effect below uses it to query, so its value at first composition is
        // what gets loaded.
        val startEndDay = Clock.System.todayIn(TimeZone.currentSystemDefault())
        // Keyed on Unit, so the initial range and page load run once per entry into composition,
        // not on each recomposition; the range is set before the page is requested.
        LaunchedEffect(Unit) {
            vm.initQuery(startDay = startEndDay.toString(), endDay = startEndDay.toString())
            vm.loadPage(vm.pageNo)
        }
        // A tap on any empty area of the page clears focus from whichever input currently holds
        // it.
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
        // Emitted after the column, so the loading view is composed over the page content while
        // vm.loading is true.
        if (vm.loading) {
            LoadingView()
        }
    }

    @Composable
    private fun SignHeadView(vm: SignOrderQueryViewModel, startEndDay: LocalDate){
        val queryTip = stringResource(Res.string.sign_order_query_tip)
        val rangeInvalid = stringResource(Res.string.datepickerDateInputError)
        // The "7" shown in the message must match the 7-day limit passed to DateRangeValidator.check
        // below.
        val rangeMaxDays = stringResource(Res.string.datepickerLimitDay, "7")

        // searchOrders runs only when DateRangeValidator.check returns true. The error texts
        // resolved above are handed to the check, and queryTip goes to the view model as
        // tipsEmpty.
        DateRangeSearchBar(
            model = vm,
            startText = startEndDay.toString(),
            endText = startEndDay.toString(),
            onDateRangeSelected = { startDate, endDate ->
                val isValid = DateRangeValidator.check(startDate, endDate, 7, rangeInvalid, rangeMaxDays)
                if (isValid){
                    vm.searchOrders(startDay = startDate, endDay = endDate, tipsEmpty = queryTip)
                }
            }
        )

        // Reads the same view model as the list, so it recomposes along with each search.
        signTotal(vm = vm)
    }

    @Composable
    private fun SignListView(vm: SignOrderQueryViewModel, startEndDay: LocalDate){
        val listState = rememberLazyListState()
        // hasMore is read during composition, so the scroll effect enters composition when it
        // becomes true and leaves when it becomes false.
        if(vm.hasMore) {
            // Load the next page whenever scrolling stops
            LaunchedEffect(listState) {
               // The effect stays in composition only while hasMore() is true, so once the last
               // page arrives the collector is cancelled. Every transition to "not scrolling"
               // requests the page after pageNo, wherever the list is positioned.
               snapshotFlow { listState.isScrollInProgress }.distinctUntilChanged().filter { !it }.collect {
                   vm.loadPage(vm.pageNo + 1)
               }
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
        ) {
            val list = vm.orders
            items(list) {
                signOrderItem(resultsBean = it)
            }
            // The footer slot exists only when there are orders. It draws the loading footer only
            // while more pages remain; otherwise the item is empty.
            if (vm.orders.size > 0) {
                item {
                   if (vm.hasMore) ListFooterLoadingView()
                }
            }
        }
    }

}
