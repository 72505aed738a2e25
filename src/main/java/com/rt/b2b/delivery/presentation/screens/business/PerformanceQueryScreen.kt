/*
 * Shows a performance query page with a title bar, a date-range header with totals, and a
 * scrollable list of result entries. A loading view is added while the view model reports loading.
 * When the screen first composes, it asks the view model to load today's figures. Later queries
 * come from the date header and reach the view model only when the range passes validation. One
 * view model is passed to the header, totals and list, which read its performance and loading
 * state.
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

import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.business.compose.business.BusinessMenuType

import app.strings.Res
import app.strings.datepickerDateInputError
import app.strings.datepickerLimitDay
import app.strings.performance_date_tips
import app.strings.performance_title

import theme.pageBackground

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

import org.jetbrains.compose.resources.stringResource

import datehead.DateHeadCompose

import performance.AllAmountCompose
import performance.PerformanceOrderCompose

import validation.DateRangeValidator

class PerformanceQueryScreen : BDAppScreen() {
	@Composable
	override fun Content() {
		ChangeStatusBarColors(Color.White)
		mainContent()
	}
	
	@Composable
	fun mainContent(vm: PerformanceQueryViewModel = koinScreenModel()) {
		// Today is read in the device's default time zone and used as both start and end, so the
		// first range is a single day, today to today.
		val startEndDay = Clock.System.todayIn(TimeZone.currentSystemDefault())
		// Keyed on Unit, so the load starts when the screen enters composition and does not
		// restart on recomposition.
		LaunchedEffect(Unit) {
			vm.loadPerformanceOnce(startEndDay.toString(), startEndDay.toString())
		}
		Column(
			modifier = Modifier.fillMaxSize().background(
				MaterialTheme.colors.pageBackground
			)
		) {
			TitleBarContent(stringResource(Res.string.performance_title))
			PerformanceHeadView(vm, startEndDay)
			PerformanceListView(vm)
		}
		if (vm.isLoading) {
			LoadingView()
		}
	}
	
	@Composable
	private fun PerformanceHeadView(viewModel: PerformanceQueryViewModel, date: LocalDate) {
		val inputErrorMsg = stringResource(Res.string.datepickerDateInputError)
		// The "31" in this message must stay in step with the 31-day limit passed to the validator
		// below.
		val limitDayMsg = stringResource(Res.string.datepickerLimitDay, "31")
		DateHeadCompose(
			BusinessMenuType.PERFORM,
			stringResource(Res.string.performance_date_tips),
			date.toString(),
			date.toString(),
			onQueryAction = { startDate, endDate ->
				if(DateRangeValidator.check(startDate, endDate, 31, inputErrorMsg, limitDayMsg)) {
					// Runs only when the validator returns true, so a rejected range leaves the
					// current results in place.
					viewModel.loadPerformance(startDate, endDate)
				}
			}
		)
		AllAmountCompose(viewModel)
	}
	
	@Composable
	private fun PerformanceListView(viewModel: PerformanceQueryViewModel) {
		Column(modifier = Modifier.fillMaxWidth(1f).fillMaxHeight(1f).verticalScroll(rememberScrollState())) {
			// Null performance or null results shows an empty list; map is used only to emit one
			// entry per result.
			viewModel.performance?.results?.map {
				PerformanceOrderCompose(it)
			}
		}
	}
}
