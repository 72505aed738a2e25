package payment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.rt.b2b.delivery.data.remote.dto.payment.DifferComplete
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import com.rt.b2b.delivery.data.remote.dto.payment.StaticItemData

/**
 * State shared by the sign page and the sign-success page: the offered pay types, the chosen one,
 * the difference of the selected orders and the loading flag.
 */
open class BasePaymentModel {
    var payTypes: List<StaticItemData> by mutableStateOf(emptyList())
    var selectedPayType: StaticItemData? by mutableStateOf(null)
    var currentDifference: DifferComplete? = null
    var isLoading by mutableStateOf(false)

    /**
     * Takes the pay types offered for the given sign-up list.
     */
    fun applyPayTypes(signUpList: SignUpListDTO?, payTypes: List<StaticItemData>?) {
        this.payTypes = payTypes.orEmpty()
    }

    fun recordDifference(differComplete: DifferComplete?) {
        currentDifference = differComplete
    }

    /**
     * A difference belongs to one order, so only a selection of exactly one order can carry one.
     */
    fun hasDifference(orderNo: String?): Boolean = !orderNo.isNullOrEmpty() && !orderNo.contains(",")
}
