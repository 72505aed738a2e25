/*
 * Shows a date-range query of payment records inside a title bar and header, with a loading
 * overlay on top. Content makes the status bar transparent and hands off to mainContent, which
 * takes its view model from Koin and shares it with the header and list views. On first
 * composition today's date is queried as both start and end. Later queries come from the date
 * header's callback, which runs them only when the range passes validation. The list reads the
 * view model's result and redraws when it changes.
 */
package com.rt.b2b.delivery.presentation.screens.business

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cafe.adriel.voyager.koin.koinScreenModel
import collection.CollectionHeadCompose
import collection.CollectionTipCompose
import collection.PayDetailCompose
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.business.compose.business.BusinessMenuType
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.jetbrains.compose.resources.stringResource
import datehead.DateHeadCompose
import app.strings.Res
import app.strings.datepickerDateInputError
import app.strings.datepickerLimitDay
import app.strings.end_date_error
import app.strings.pay_query_title
import theme.backgroundColor
import validation.DateRangeValidator

class CollectionQueryScreen: BDAppScreen() {

    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.Transparent)
        mainContent()
    }

    @Composable
    fun mainContent(vm: CollectionQueryViewModel = koinScreenModel<CollectionQueryViewModel>()) {
        // Today is worked out in the device's default time zone and used as both start and end, so
        // the first query covers one day.
        val startEndDay = Clock.System.todayIn(TimeZone.currentSystemDefault())
        // Load today's records once when the screen is first composed
        LaunchedEffect(Unit) { vm.queryPayIfAllowed(startEndDay.toString(),startEndDay.toString()) }

        Column(
            modifier = Modifier.fillMaxSize().background(color = MaterialTheme.colors.backgroundColor)
        ){
            TitleBarContent(stringResource(Res.string.pay_query_title))
            CollectionHeadView(vm,startEndDay)
            CollectionListView(vm)
        }

        // Drawn after the Column, so the loading view sits above the title, header and list while
        // the view model reports loading.
        if(vm.isLoading){
            LoadingView()
        }
    }

    @Composable
    private fun CollectionHeadView(viewModel: CollectionQueryViewModel, current: LocalDate) {
        // These strings are only passed to the validator as its messages. The "31" in the limit
        // message is meant to match the 31 passed as the day limit below.
        val startDateText = stringResource(Res.string.datepickerDateInputError)
        val endDateText = stringResource(Res.string.datepickerLimitDay, "31")
        val endDateErrorText = stringResource(Res.string.end_date_error)
        DateHeadCompose(
            BusinessMenuType.PAYMENT,
            endDateErrorText,
            current.toString(),
            current.toString()
        ) { startDate, endDate ->
            if (DateRangeValidator.check(
                    startDate,
                    endDate,
                    31,
                    startDateText,
                    endDateText
                )
            ) {
                // Reached only when DateRangeValidator.check returns true; otherwise no query is
                // sent and the current result stays on screen.
                viewModel.queryPay(startDate, endDate)
            }
        }
        CollectionTipCompose()
    }

    @Composable
    private fun CollectionListView(viewModel: CollectionQueryViewModel) {
        Column(modifier = Modifier.fillMaxWidth(1f).fillMaxHeight(1f).verticalScroll(rememberScrollState())) {
            // The column header appears only for a non-null list with at least one entry. With an
            // empty list there is neither a header nor any rows.
            if (viewModel.result?.results != null && viewModel.result!!.results!!.size > 0){
                CollectionHeadCompose(viewModel)
            }
            // A null result or null list draws no rows. Otherwise each item gets its own detail
            // row, in list order.
            viewModel.result?.results?.forEach { item ->
                PayDetailCompose(item)
            }
        }
    }
}
