/*
 * Range checks that throw IllegalArgumentException with a shared message unless until exceeds
 * from, plus bit helpers.
 */
package app.random

fun formatRangeError(from: Any, until: Any): String = "Random range is empty: [$from, $until)."

fun checkRangeInt(from: Int, until: Int) {
    require(until > from) { formatRangeError(from, until) }
}

/**
 * It gives 3 for 10 and -1 for 0, because numberOfLeadingZeros(0) is 32.
 */
fun floorLog2(i: Int): Int = 31 - Integer.numberOfLeadingZeros(i)

// Keeps the top usedBits bits of value; yields 0 when usedBits is 0
fun takeHighBits(value: Int, usedBits: Int): Int = (value ushr (32 - usedBits)) and (-usedBits shr 31)

fun checkRangeLong(from: Long, until: Long) {
    require(until > from) { formatRangeError(from, until) }
}

fun checkRangeDouble(from: Double, until: Double) {
    require(until > from) { formatRangeError(from, until) }
}
