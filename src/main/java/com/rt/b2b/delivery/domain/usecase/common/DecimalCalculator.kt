/*
 * Does decimal arithmetic on numeric strings with the bignum library's BigDecimal and returns
 * plain strings without exponents. Any parse or arithmetic failure gives "0" or 0 instead of
 * throwing. setScale works only on the text, cutting or zero-padding fraction digits and never
 * rounding.
 */
package com.rt.b2b.delivery.domain.usecase.common

import com.ionspin.kotlin.bignum.decimal.toBigDecimal

object DecimalCalculator {
    
    fun add(valueA: String, valueB: String): String {
        return try {
            valueA.toBigDecimal().add(valueB.toBigDecimal()).toPlainString()
        } catch (_: Exception) {
            "0"
        }

    }
    
    fun subtract(valueA: String, valueB: String): String {
        return try {
            valueA.toBigDecimal().subtract(valueB.toBigDecimal()).toPlainString()
        } catch (_: Exception) {
            "0"
        }
    }
    
    fun signum(value: String): Int {
        return try {
            val bigDecimal = value.toBigDecimal()
            // The sign comes from comparing with zero, so it is negative, zero or positive;
            // unparsable input reports 0.
            bigDecimal.compareTo(0.toBigDecimal())
        } catch (_: Exception) {
            0
        }
    }

    fun setScale(oriString: String, decimals: Int): String {
        // A negative decimals value returns the input unchanged.
        if (decimals < 0) return oriString
        var result = oriString
        try {
            val dotIndex = oriString.indexOf(".")
            when {
                decimals == 0 -> {
                    if (dotIndex < 0) return result
                    // With decimals 0 the dot and fraction are dropped, so "7.9" becomes "7".
                    result = oriString.substring(0, dotIndex)
                }
                dotIndex < 0 -> {
                    // Integer input is padded, so "5" with 2 gives "5.00".
                    return "$oriString.${"0".repeat(decimals)}"
                }
                else -> {
                    // For "3.14159" with 2, endIndex is 4 and the result is "3.14", cut rather
                    // than rounded. For "3.1" with 3, endIndex is 5, the whole string is kept, and
                    // 5−3=2 zeros make "3.100".
                    var endIndex = dotIndex + decimals + 1
                    val substring = if (endIndex < oriString.length) oriString.substring(0, endIndex) else oriString
                    endIndex -= substring.length
                    result = substring + "0".repeat(endIndex)
                }
            }
        } catch (_: Exception) {
            
        }
        return result
    }
}
