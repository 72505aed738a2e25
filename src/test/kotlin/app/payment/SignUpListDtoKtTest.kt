/*
 * Checks the totals that SignUpListDTO computes over its orderPays list and the order-number label
 * it builds from that list, using orders given only as numbers and amount strings.
 */
package app.payment

import com.rt.b2b.delivery.data.remote.dto.payment.SignOrderInfo
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The amounts the sign page shows for the orders being signed.
 */
class SignUpListDtoKtTest {
    private fun order(no: String, receivables: String, difference: String, cash: String) =
        SignOrderInfo(orderNo = no, receivables = receivables, differenceAmount = difference, cashReceipts = cash)

    @Test
    fun summarizeAddsEachAmountOverAllOrdersExactly() {
        val dto = SignUpListDTO(
            orderPays = listOf(
                order("A1", "10.10", "-0.30", "9.80"),
                order("A2", "0.20", "0", "0.20"),
                order("A3", "100", "-1.05", "98.95"),
            )
        )
        val summary = dto.summarize()
        // Traced sums: receivables 10.10 + 0.20 + 100 = 110.3 come from orderNumbers, differences
        // −0.30 + 0 − 1.05 = −1.35 from count, and cash 9.80 + 0.20 + 98.95 = 108.95 from
        // difference. The exact decimal results, with the trailing zero dropped, rule out
        // floating-point drift.
        assertEquals("110.3", summary.orderNumbers())
        assertEquals("-1.35", summary.count())
        assertEquals("108.95", summary.difference())
    }

    @Test
    fun summarizeOfNoOrdersIsZero() {
        val summary = SignUpListDTO(orderPays = null).summarize()
        // A null list gives "0" for every total, not an empty string.
        assertEquals("0", summary.orderNumbers())
        assertEquals("0", summary.count())
        assertEquals("0", summary.difference())
    }

    @Test
    fun orderNumbersShowAtMostTheFirstTwoOrders() {
        // An empty list gives an empty label, and one order gives its own number. Three orders
        // give only the first two, joined by a comma with no space.
        assertEquals("", SignUpListDTO(orderPays = emptyList()).getOrderNumbers())
        assertEquals("A1", SignUpListDTO(orderPays = listOf(order("A1", "1", "0", "1"))).getOrderNumbers())
        val three = SignUpListDTO(orderPays = listOf(order("A1", "1", "0", "1"), order("A2", "1", "0", "1"), order("A3", "1", "0", "1")))
        assertEquals("A1,A2", three.getOrderNumbers())
    }
}
