/*
 * Holds state for the sign-success payment screen. initFromParams decodes JSON screen parameters
 * into station, order, pay-id and difference fields. createSignPageFlow creates a PayProcess and
 * passes its config flow to the sign-page source, and applySignBean stores the sign-up list that
 * results. The sign-up list, pay success and wipe-tail data sit in Compose mutable states, so UI
 * that reads their getters recomposes on change. The pay action and back navigation are ignored
 * while the handler is processing, and back navigation may first query whether the orders were
 * reviewed.
 */
package com.rt.b2b.delivery.domain.model.payment.signsuccess

import androidx.compose.runtime.mutableStateOf
import payment.BasePaymentModel
import app.payment.SignUpWithPayTypes
import cafe.adriel.voyager.navigator.Navigator
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.payment.DifferComplete
import com.rt.b2b.delivery.data.remote.dto.payment.PayWipeTailDTO
import com.rt.b2b.delivery.data.remote.dto.payment.PayWipeTailParamsItem
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import com.rt.b2b.delivery.domain.model.payment.signsuccess.pay.PayProcess
import com.rt.b2b.delivery.domain.usecase.payment.GetOrderIsCheckSource
import com.rt.b2b.delivery.domain.usecase.payment.GetPayScanSource
import com.rt.b2b.delivery.domain.usecase.payment.GetPayStateSource
import com.rt.b2b.delivery.domain.usecase.payment.GetPayWipeTailSource
import com.rt.b2b.delivery.domain.usecase.payment.GetSignPageSource
import com.rt.b2b.delivery.domain.usecase.payment.SignPageResult
import com.rt.b2b.delivery.domain.usecase.payment.GetSignUpListConfigSource
import com.rt.b2b.delivery.domain.usecase.payment.GetUploadPaySource
import com.rt.b2b.delivery.presentation.di.getJson
import com.rt.b2b.delivery.presentation.screens.dialog.paylater.PayLaterDialogViewModel
import com.rt.b2b.delivery.presentation.screens.payment.CalriTraScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SignSuccessDomainModel(
    val signUpListConfigSource: GetSignUpListConfigSource,
    private val signPageSource: GetSignPageSource,
    val uploadPaySource: GetUploadPaySource,
    val payScanSource: GetPayScanSource,
    val payStateSource: GetPayStateSource,
    private val payWipeTailSource: GetPayWipeTailSource,
    val payLaterDialog: PayLaterDialogViewModel,
    val orderIsCheckSource: GetOrderIsCheckSource,
) : BasePaymentModel() {

    /**
     * initFromParams fills these fields. orderNo takes the screen's stationNo and is exposed as
     * stationNo, while businessNo takes orderNos and is exposed as orderNos.
     */
    private var orderNo: String? = null
    private var businessNo: String? = null
    private var differCompleteMap: Map<String, DifferComplete>? = null
    /**
     * Taken from isReviewFail. When it is true, applySignBean clears batchNo and bussinessNo on
     * the incoming list before storing it.
     */
    private var clearNumbers = false
    var isInitialized = false

    var payHandler: PayProcess? = null
        private set
    /**
     * The selected order numbers from params. They are the key into the difference map and the
     * argument to the review check in checkSignState.
     */
    private var payId = ""
    /**
     * These are state objects rather than plain fields, so writes through the setters below notify
     * Compose readers of the getters.
     */
    private val signUpList = mutableStateOf<SignUpListDTO?>(null)
    private val paySuccess = mutableStateOf(false)
    private val payWipeTail = mutableStateOf<PayWipeTailDTO?>(null)

    val differenceMap get() = differCompleteMap
    val paySuccessState get() = paySuccess.value
    val selectedOrderNos get() = payId
    val orderNos get() = businessNo
    val currentSignUpList get() = signUpList.value
    val wipeTailData get() = payWipeTail.value
    /**
     * This is rebuilt on every read. Each access calls payWipeTailSource with one item per order
     * pay of the current list, or with null when no list is loaded.
     */
    val payWipeTailFlow get() = payWipeTailSource.invoke(currentSignUpList?.orderPays?.map { PayWipeTailParamsItem(it.orderNo, it.cashReceipts) })
    /**
     * This is null until createSignPageFlow has set payHandler.
     */
    val payFlow get() = payHandler?.getPreloadFlow()
    val stationNo get() = orderNo

    /**
     * Runs applyPayTypes on the list with the bean's pay types before setSignUpList stores it,
     * after first clearing the numbers when clearNumbers is set.
     */
    fun applySignBean(bean: SignUpWithPayTypes) {
        var signUpList = bean.signUpList
        var payTypes = bean.payTypes
        if (clearNumbers) {
            signUpList?.batchNo = null
            signUpList?.bussinessNo = null
        }
        applyPayTypes(signUpList, payTypes)
        setSignUpList(signUpList)
    }

    /**
     * Each call replaces payHandler with a new PayProcess. If create returns null, payHandler
     * becomes null and the function returns null.
     */
    fun createSignPageFlow(requiresBlockage: Boolean): Flow<SignPageResult>? {
        val payHandler = PayProcess.create(this)
        this.payHandler = payHandler
        return payHandler?.loadConfigFlow()?.let {
            signPageSource.invoke(it, requiresBlockage)
        }
    }

    /**
     * A malformed params string is caught. A decoding failure leaves empty strings for the ids, a
     * null pay item and map, and clearNumbers false, so a bad payload does not throw here.
     */
    fun initFromParams(params: String) {
        val screenParams = try {
            getJson().let {
                it.decodeFromString(SignSuccessScreenParams.serializer(), params)
            }
        } catch (_: Exception) {
            null
        }
        orderNo = screenParams?.stationNo ?: ""
        businessNo = (screenParams?.orderNos ?: "")
        payId = (screenParams?.selectedOrderNos ?: "")
        selectedPayType = screenParams?.payItem
        differCompleteMap = screenParams?.differenceMap
        clearNumbers = screenParams?.isReviewFail ?: false
        // The difference for payId is applied only when hasDifference(payId) holds. The map is
        // stored either way.
        differCompleteMap?.takeIf { hasDifference(payId) }?.let {
            recordDifference(it[payId])
        }
    }

    fun checkSignState(scope: CoroutineScope, navigator: Navigator) {
        // A running payment blocks back navigation. With no handler, dismissible is not true,
        // so it goes straight to popAfterSignReceipt.
        val isProcessing = payHandler?.processing ?: false
        if (isProcessing) return

        if (payHandler?.dismissible != true) {
            popAfterSignReceipt(navigator)
        } else {
            // 查询订单是否已复核
            scope.launch(Dispatchers.Main) {
                // Only success results navigate. Loading or error emissions are skipped, and the
                // screen stays where it is.
                orderIsCheckSource.checkOrderIsChecked(payId).asResult().collectLatest { result ->
                    if (result !is UiResult.SuccessResult) return@collectLatest
                    val data = result.data
                    // 有已复核的订单时回到签收页面的上一个页面,否则返回上一页
                    if (data.body?.list?.any { it.isCheck == 1 } == true) {
                        popAfterSignReceipt(navigator)
                    } else {
                        navigator.pop()
                    }
                }
            }
        }
    }

    /**
     * While a payment is running the call returns at once, so repeated taps do not start a second
     * action. With no handler, nothing happens.
     */
    fun handlePayAction(scope: CoroutineScope, navigator: Navigator) {
        val isProcessing = payHandler?.processing ?: false
        if (isProcessing) return
        payHandler?.performPayAction(scope, navigator)
    }

    fun popAfterSignReceipt(navigator: Navigator) {
        // This pops back to the screen below the first CalriTraScreen, closing the sign page with
        // this one. For the stack [A, Sign, B, C], it leaves [A]. If there is no sign screen,
        // nothing changes.
        val screens = navigator.items.toList()
        // 签收页面
        val signIndex = screens.indexOfFirst { it is CalriTraScreen }.takeIf { it >= 1 } ?: return
        // 签收页面的上一个页面
        val receiptScreen = screens[signIndex - 1]
        navigator.popUntil { it == receiptScreen }
    }

    /**
     * Each of these setters writes a Compose state, so screens that read the matching getter
     * recompose.
     */
    fun setSignUpList(config: SignUpListDTO?) {
        this.signUpList.value = config
    }

    fun setPaySuccess(success: Boolean) {
        this.paySuccess.value = success
    }

    fun setPayWipeTail(dto: PayWipeTailDTO?) {
        this.payWipeTail.value = dto
    }
}
