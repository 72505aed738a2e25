package app.order

import com.rt.b2b.delivery.data.remote.dto.manager.OrderSum
import org.junit.Assert.assertEquals
import org.junit.Test

class OrderUtilsTest {
    private fun order(no: String?, amount: String) = OrderSum().apply { orderNo = no; this.amount = amount }

    @Test
    fun onlyTheSelectedOrdersCountAndOrdersWithoutANumberAreSkipped() {
        // "DO10" lies inside the selected "DO100", and the last order has no number.
        val orders = listOf(order("DO10", "5.5"), order("DO100", "20"), order(null, "7"))
        assertEquals("20.00", OrderUtils.calculateSelectedAmount(orders, "DO100"))
    }
}
