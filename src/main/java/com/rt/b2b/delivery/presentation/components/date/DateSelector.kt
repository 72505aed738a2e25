/*
 * Shows a year, month and day picker as three equal-width ValueSelector columns, all driven by one
 * DateSelectorState. Each column takes its value list and its own scroll state from the state
 * object. A coroutine watches the selected year and month and rebuilds the day list whenever the
 * month length changes.
 */
package com.rt.b2b.delivery.presentation.components.date

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun DateSelector(
    state: DateSelectorState,
    modifier: Modifier = Modifier,
    isInfinite: Boolean = false,
    itemCount: Int = 2,
    itemPaddings: ArrayList<TextUnit> = remember {
        arrayListOf(
            mediumSpacing,
            smallSpacing
        )
    },
    itemSpacing: TextUnit = largeSpacing,
    itemColors: ArrayList<Color> = remember {
        arrayListOf(
            dimmedTextColor,
            dimmedTextColor
        )
    },
    activeColor: Color = activeTextColor
) {
    // Keeps the day list in line with the selected month and year
    LaunchedEffect(key1 = Unit) {
        // daysInMonth reads selectedMonth and selectedYear, which come from each column's first
        // visible index, so scrolling emits a new count. distinctUntilChanged drops repeats, so
        // January to March (31 to 31) leaves days alone, while April swaps in "1" to "30".
        snapshotFlow { state.daysInMonth() }
            .distinctUntilChanged()
            .collect { daysCount -> state.days = ArrayList((1..daysCount).map { it.toString() }) }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ValueSelector(
                modifier = Modifier.weight(1f),
                values = state.years,
                cacheSize = itemCount,
                listEnable = isInfinite,
                selectedIndex = remember(state) { state.years.indexOf(state.year.toString()) },
                state = state.yearScroll,
                textSizes = itemPaddings,
                selectedTextSize = itemSpacing,
                textColors = itemColors,
                selectedTextColor = activeColor
            )
            ValueSelector(
                modifier = Modifier.weight(1f),
                values = state.months,
                cacheSize = itemCount,
                listEnable = isInfinite,
                selectedIndex = remember(state) { state.months.indexOf(state.month.toString()) },
                state = state.monthScroll,
                textSizes = itemPaddings,
                selectedTextSize = itemSpacing,
                textColors = itemColors,
                selectedTextColor = activeColor
            )
            ValueSelector(
                modifier = Modifier.weight(1f),
                values = state.days,
                cacheSize = itemCount,
                listEnable = isInfinite,
                selectedIndex = remember(state) { state.days.indexOf(state.day.toString()) },
                state = state.dayScroll,
                textSizes = itemPaddings,
                selectedTextSize = itemSpacing,
                textColors = itemColors,
                selectedTextColor = activeColor
            )
        }
        // Placed after the Row in the Box, so it is drawn over the columns, centered.
        CenterLines()
    }
}

/**
 * Months 4, 6, 9 and 11 fall to 30. February uses the Gregorian leap rule: 2024 gives 29, 2100
 * gives 28 because it divides by 100 but not by 400, and 2000 gives 29.
 */
private fun DateSelectorState.daysInMonth(): Int {
    return when (selectedMonth) {
        "1", "3", "5", "7", "8", "10", "12" -> 31
        "2" -> {
            if ((selectedYear.toInt() % 4 == 0 && selectedYear.toInt() % 100 != 0) || selectedYear.toInt() % 400 == 0) {
                29
            } else {
                28
            }
        }
        else -> 30
    }
}
