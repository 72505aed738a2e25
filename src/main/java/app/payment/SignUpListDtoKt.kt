/*
 * Extension helpers on SignUpListDTO: one joins order numbers, the other sums amounts across
 * orderPays.
 */
package app.payment

import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import com.rt.b2b.delivery.domain.usecase.common.DecimalCalculator

fun SignUpListDTO.getOrderNumbers(): String {
    val orderPays = this.orderPays
    return when {
        orderPays.isNullOrEmpty() -> ""

        orderPays.size == 1 -> orderPays[0].orderNo ?: ""

        // Only the first two are joined, so order numbers A, B and C give "A,B".
        orderPays.size > 1 -> "${
            orderPays[0].orderNo.orEmpty()
        },${orderPays[1].orderNo.orEmpty()}"

        else -> ""
    }
}


fun SignUpListDTO.summarize(): SignSummary {
    // With null or empty orderPays, all three sums stay "0".
    var totalSum = "0"
    var arrearSum = "0"
    var paidSum = "0"
    orderPays?.forEach {
        totalSum = DecimalCalculator.add(totalSum, it.receivables)
        arrearSum = DecimalCalculator.add(arrearSum, it.differenceAmount)
        paidSum = DecimalCalculator.add(paidSum, it.cashReceipts)
    }
    return SignSummary(totalSum, arrearSum, paidSum)
}
