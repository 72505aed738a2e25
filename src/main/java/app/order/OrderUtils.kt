/*
 * Joins order numbers into a comma list, totals the amounts of orders named in such a list, and
 * measures the distance from the stored current location to a point.
 */
package app.order

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.rt.b2b.delivery.data.remote.dto.manager.OrderSum
import com.rt.b2b.delivery.domain.usecase.common.DecimalCalculator
import com.rt.b2b.delivery.domain.usecase.common.calculateDistance as distanceBetween
import com.rt.b2b.delivery.presentation.di.getPrefs

object OrderUtils {

/**
 * A null order number adds an empty entry, so A1, null, B2 gives "A1,,B2".
 */
fun joinOrderNumbers(list: List<OrderSum>?): String {
    val orderNumberList = mutableListOf<String>()
    if (list.isNullOrEmpty()) return ""

    for (payAccountDTO in list) {
        orderNumberList.add(payAccountDTO.orderNo ?: "")
    }

    return orderNumberList.joinToString(",")
}

fun calculateSelectedAmount(
    payDetails: List<OrderSum>,
    selectedOrders: String,
): String {
    var total = BigDecimal.fromFloat(0.0f)
    // Returns the zero total's toString early, not the two-decimal form built below.
    if (selectedOrders.isEmpty() || payDetails.isEmpty() || payDetails.size == 0) {
        return total.toString()
    }
    for (payAccountDTO in payDetails) { // 取出符合条件的数据
        // Orders with a null or empty orderNo are skipped.
        val orderNo = payAccountDTO.orderNo ?: ""
        if (orderNo.length > 0) {
            // An order counts when its number is one of the comma-separated entries in selectedOrders.
            if (selectedOrders.split(",").contains(orderNo)) {
                val amount = payAccountDTO.amount
                if (amount != null) {
                    total = total.plus(BigDecimal.fromDouble(amount.toDouble()))
                }
            }
        }
    }
    // For "A1,B2" and orders A1=10.5, B2=2, C3=7, the total is 12.5, which is then set to scale 2.
    return DecimalCalculator.setScale(total.toStringExpanded(), 2)
}

fun calculateDistance(lat: String?, lng: String?): String {
    val curLat = getPrefs().getString("KV_LOCATION_MANAGER_LAT", "")
    val curLng = getPrefs().getString("KV_LOCATION_MANAGER_LNG", "")
    if (!lat.isNullOrEmpty() && !lng.isNullOrEmpty()) {
        val latValue = lat.toDouble()
        val lngValue = lng.toDouble()
        if (curLat.isNotEmpty() && curLng.isNotEmpty()) {
            return distanceBetween(
                curLat.toDouble(),
                curLng.toDouble(),
                latValue,
                lngValue
            )
        }
    }
    return ""
}
}
