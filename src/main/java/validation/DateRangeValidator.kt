package validation

import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil

/**
 * The date-range check of the query screens.
 */
object DateRangeValidator {
    /**
     * True when [start]..[end] (yyyy-MM-dd) may be queried: the end is not before the start and the
     * range holds at most [maxDays] days, both ends counted. Otherwise shows [orderErrorMsg] (a
     * reversed or unreadable range) or [limitMsg] (too long) and returns false.
     */
    fun check(start: String, end: String, maxDays: Int, orderErrorMsg: String, limitMsg: String): Boolean {
        val startDate: LocalDate
        val endDate: LocalDate
        try {
            startDate = LocalDate.parse(start)
            endDate = LocalDate.parse(end)
        } catch (_: IllegalArgumentException) {
            SnackbarMessenger.showMessage(orderErrorMsg)
            return false
        }
        if (endDate < startDate) {
            SnackbarMessenger.showMessage(orderErrorMsg)
            return false
        }
        if (startDate.daysUntil(endDate) + 1 > maxDays) {
            SnackbarMessenger.showMessage(limitMsg)
            return false
        }
        return true
    }
}
