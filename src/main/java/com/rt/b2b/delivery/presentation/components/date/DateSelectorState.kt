/*
 * Holds the initial date, one scroll state per column and the value lists as strings. It reports
 * each picked value by indexing that column's list with its scroll state's current index.
 */
package com.rt.b2b.delivery.presentation.components.date

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class DateSelectorState(
    val year: Int,
    val month: Int,
    val day: Int,
    startYear: Int = 2017,
    endYear: Int = 2050
) {
    val yearScroll = ValueSelectorState()
    val monthScroll = ValueSelectorState()
    val dayScroll = ValueSelectorState()

    private val yearsState = mutableStateOf(ArrayList((startYear..endYear).map { it.toString() }))
    val years: ArrayList<String> by yearsState

    private val monthsState = mutableStateOf(ArrayList((1..12).map { it.toString() }))
    val months: ArrayList<String> by monthsState

    private val daysState = mutableStateOf(ArrayList((1..31).map { it.toString() }))
    var days: ArrayList<String> by daysState

    /**
     * The modulo keeps the index inside the list after days shrinks: index 30 with 28 days gives
     * 2, so day "3".
     */
    val selectedDay: String
        get() = days[dayScroll.currentIndex % days.size]

    val selectedMonth: String
        get() = months[monthScroll.currentIndex % months.size]

    val selectedYear: String
        get() = years[yearScroll.currentIndex % years.size]
}
