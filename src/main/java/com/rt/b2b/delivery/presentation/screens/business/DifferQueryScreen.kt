/*
 * Builds the difference-order query screen. Content sets a transparent status bar and lays out a
 * title bar above a lazy list, both driven by a Koin-provided DifferQueryViewModel whose
 * initialize runs on entry. The list's first item holds the date-range header and totals, followed
 * by one row per vm.items entry and an optional footer. Paging watches the list's scroll state and
 * asks the view model for the next page only while hasMore is true.
 */
package com.rt.b2b.delivery.presentation.screens.business

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import cafe.adriel.voyager.koin.koinScreenModel
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.ListFooterLoadingView
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import app.differquery.DiffTotalCompose
import app.differquery.DifferItemCompose
import app.differquery.DifferQueryHeadCompose
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.businessQueryDifferOrder
import app.strings.datepickerDateInputError
import app.strings.datepickerLimitDay
import theme.pageBackground
import validation.DateRangeValidator

/**
 * @description     : 差异单查询
 */
class DifferQueryScreen : BDAppScreen() {
    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.Transparent)
        mainContent()
    }

    @Composable
    fun mainContent(vm: DifferQueryViewModel = koinScreenModel()) {
        val localFocus = LocalFocusManager.current
        // The Unit key runs initialize once each time this enters composition.
        LaunchedEffect(Unit) {
            vm.initialize()
        }
        Column(
            modifier = Modifier.fillMaxSize()
                .background(MaterialTheme.colors.pageBackground)
                .clickableNoIndication {
                    // Tapping any empty part of the page removes focus from whichever field
                    // currently holds it.
                    localFocus.clearFocus()
                },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            TitleBarContent(title = stringResource(Res.string.businessQueryDifferOrder))
            DifferListView(vm)
        }
        // The loading view is emitted after the Column, not inside it, and only while vm.loading
        // is true.
        if (vm.loading) {
            LoadingView()
        }

    }

    @Composable
    private fun DifferListView(vm: DifferQueryViewModel) {
        val listState = rememberLazyListState()
        // The effect exists only while hasMore is true; once it turns false, the effect leaves
        // composition and its collector is cancelled, so no more pages are requested.
        if (vm.hasMore) {
            // 列表滑到底部时加载下一页
            LaunchedEffect(listState) {
                // canScrollForward is false when the list end is visible; distinctUntilChanged
                // with the filter fires once per arrival at the end, not every frame. A first page
                // too short to fill the screen emits false at once and fetches the next page
                // immediately.
                snapshotFlow { listState.canScrollForward }
                    .distinctUntilChanged()
                    .filter { !it }
                    .collect {
                        // The page is read when the event fires, so if the current page is 1, page
                        // 2 is requested.
                        vm.loadPage(vm.page + 1)
                    }
            }
        }
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState){
            item {
                DifferQueryHeadView(vm)
            }
            items(vm.items) { item ->
                DifferItemCompose(item)
            }
            // The footer slot exists only when there is at least one row, so an empty result shows
            // only the header.
            if (vm.items.size > 0) {
                item {
                    if (vm.hasMore) ListFooterLoadingView()
                }
            }
        }
    }


    /**
     * 差异头部信息布局
     */
    @Composable
    private fun DifferQueryHeadView(model: DifferQueryViewModel) {
        val dateErrorMsg = stringResource(Res.string.datepickerDateInputError)
        // The 31 passed here matches the day limit handed to the validator below.
        val daySelectMsg = stringResource(Res.string.datepickerLimitDay, "31")
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DifferQueryHeadCompose(model) { start, end ->
                val isValid =
                    DateRangeValidator.check(start, end, 31, dateErrorMsg, daySelectMsg)
                if (isValid) {
                    model.searchDifferences(startDay = start, endDay = end)
                }
            }
            // Totals sit in the first list item with the header, so they scroll away with the
            // list.
            DiffTotalCompose(model)
        }
    }

}
