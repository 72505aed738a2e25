/*
 * Holds the sign page's state: parseScreenParams decodes the screen arguments into station, order
 * and sign-up list, and loadSignPage then loads the page either from a given list or from a
 * configuration lookup built from those fields. applyPageModel stores the loaded list and hands
 * its pay types to the inherited applyPayTypes. addDifference records differences per order
 * number, and the query methods read that map and the stored list. parseScreenParams has to run
 * before loadSignPage(null, ...), because the lookup reads stationNo and currentOrderNo.
 */
package calritra

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.payment.SignUpWithPayTypes
import com.rt.b2b.delivery.data.remote.dto.payment.DifferComplete
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import app.payment.summarize
import com.rt.b2b.delivery.domain.usecase.payment.GetSignPageSource
import com.rt.b2b.delivery.domain.usecase.payment.GetSignUpListConfigSource
import com.rt.b2b.delivery.presentation.di.getJson
import kotlinx.serialization.decodeFromString
import payment.BasePaymentModel

class SignPageViewModel(private val getSignPageSource: GetSignPageSource,
                        private val getSignUpListConfigSource: GetSignUpListConfigSource) : BasePaymentModel(){

    /**
     * Compose state, so reassigning the list triggers recomposition; changes to its fields alone
     * do not.
     */
    var signUpList: SignUpListDTO? by mutableStateOf(null)
    private val signedState:MutableState<Boolean> = mutableStateOf(false)

    var stationNo : String? = null
        private set
    var orderNo : String? = null
        private set
    var currentOrderNo : String? = null
    /**
     * Stays null until the first addDifference and is keyed by the difference's order number.
     */
    var differences: MutableMap<String,DifferComplete>? = null
    var isClearBatch : Boolean = false

    fun isParsed(): Boolean = signedState.value

    fun setParsed(parsed: Boolean) {
        signedState.value = parsed
    }

    /**
     * True when orderId is exactly one order that has a recorded difference.
     */
    fun isOrderSigned(orderId: String): Boolean = differences?.containsKey(orderId) == true

    /**
     * A pay-later batch is open for this sign-up list, so no difference can be added to it.
     */
    fun isSignBackRequired(): Boolean = !signUpList?.batchNo.isNullOrEmpty()

    /**
     * The selected orders already carry a difference.
     */
    fun isDifferenceAgainBlocked(): Boolean = currentDifference != null

    /**
     * Recorded differences are confirmed before the orders are signed.
     */
    fun needsDifferentConfirm(): Boolean = !differences.isNullOrEmpty()

    /**
     * The summed difference amount of the sign-up list, "0" when there is none.
     */
    val differAmount: String get() = signUpList?.summarize()?.count() ?: "0"

    /**
     * True when orderId is itself a key, or when no recorded key is a substring of it; a null or
     * empty map allows everything. With key "A1": "A1" is allowed, "A1,B2" is refused and "B2" is
     * allowed.
     */
    fun isOrderIdAllowed(orderId: String): Boolean {
        return isOrderSigned(orderId) || differences?.takeIf { it.isNotEmpty() }?.any {
            // 不应该添加已添加进差异的运单
            orderId.contains(it.key)
        } != true

    }

    /**
     * With a null list, the page source is fed from the configuration lookup using the current
     * station, order and inherited difference.
     */
    fun loadSignPage(signUpList: SignUpListDTO?, refresh: Boolean)=if(signUpList!=null) {
        getSignPageSource(signUpList, refresh)
    } else{
        val flow = getSignUpListConfigSource(stationNo,currentOrderNo, currentDifference)
        getSignPageSource(flow, refresh)
    }

    fun parseScreenParams(screenParams:String){
        // A malformed string is swallowed, and every field then falls back as if the params were
        // absent.
        val params = try{
            getJson().decodeFromString<CalriTraScreenParams>(screenParams)
        }catch (e: Exception){
            null
        }
        // Absent values become empty strings rather than null.
        stationNo = params?.stationNo.orEmpty()
        orderNo = params?.orderNo.orEmpty()
        // Each parse resets the working order number to the parsed one.
        currentOrderNo = orderNo
        this.signUpList = params?.signBean
    }

    fun addDifference(differComplete: DifferComplete) {
        // The difference is passed to the base model even when it has no order number. The map is
        // still created in that case, but it stays empty.
        recordDifference(differComplete)
        if(differences==null){
            differences = mutableMapOf()
        }
        val orderNo = differComplete.orderNo
        if(orderNo?.isNotEmpty() == true){
            differences?.put(orderNo, differComplete)
        }
    }

    fun applyPageModel(pageDomainModel: SignUpWithPayTypes){
        // Without a sign-up list, the current state is left unchanged.
        val signUpList = pageDomainModel.signUpList?:return
        val payTypesDto = pageDomainModel.payTypes
        // Clearing the batch here means isSignBackRequired is false for the stored list.
        if(isClearBatch){
            signUpList.batchNo = null
            signUpList.bussinessNo = null
        }
        this.signUpList = signUpList
        applyPayTypes(this@SignPageViewModel.signUpList,payTypesDto)
    }

}
