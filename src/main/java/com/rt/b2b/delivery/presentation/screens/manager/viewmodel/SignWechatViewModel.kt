/*
 * Runs a scan-to-pay screen. initialize decodes a JSON parameter string, stores its station, order
 * and difference fields, and starts a scan request whose body becomes the sign-up list. A scanned
 * QR code submits a payment for the summed cash receipts. If the payment is accepted, the pay
 * result is polled every three seconds until it reports paid or failed, or until the elapsed
 * counter reaches 60,000. Success sets step 1 and failure sets step 2; both re-enable the button
 * and pop the navigator after two seconds. Compose state holders sit behind the read-only
 * properties, so the UI recomposes when they change.
 */
package com.rt.b2b.delivery.presentation.screens.manager.viewmodel

import androidx.compose.runtime.mutableStateOf
import app.ui.core.VisibilityEvent
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.Navigator
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.payment.DifferComplete
import com.rt.b2b.delivery.data.remote.dto.payment.OrderPayResultDTO
import com.rt.b2b.delivery.data.remote.dto.payment.SignOrderInfo
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import com.rt.b2b.delivery.data.remote.dto.payment.StaticItemData
import com.rt.b2b.delivery.domain.usecase.common.DecimalCalculator
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.payment.GetOrderPayResultSource
import com.rt.b2b.delivery.domain.usecase.payment.GetOrderPaySource
import com.rt.b2b.delivery.domain.usecase.payment.GetPayScanSource
import com.rt.b2b.delivery.presentation.di.getEventBus
import com.rt.b2b.delivery.presentation.di.getJson
import delivery.manager.model.SignWechatParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

class SignWechatViewModel(private val payScanSource: GetPayScanSource,
                          private val orderPaySource: GetOrderPaySource,
                          private val orderPayResultSource: GetOrderPayResultSource): ScreenModel {

    private var navigator: Navigator? = null
    private var orderNo: String? = null
    private var cashReceipt: String? = null
    private var payKey: String? = null
    private val loading = mutableStateOf(false)
    private val active = mutableStateOf(true)
    private val buttonEnabled = mutableStateOf(true)
    /**
     * The flag starts true and is cleared at the end of initialize, so later initialize calls
     * return at once and never launch a second scan request.
     */
    private var initialized = true

    val isLoading : Boolean
        get() = loading.value

    val isButtonEnabled : Boolean
        get() = buttonEnabled.value

    val isPolling : Boolean
        get()= polling.value

    val isActive : Boolean
        get() = active.value

    val currentStep : Int
        get() = step.value

    val currentErrorMessage : String?
        get() = errorMessage.value

    /**
     * If decoding throws, param is null, so every stored field becomes null and differCompletes is
     * empty. The scan request is still launched, with null station and order values.
     */
    fun initialize(wechatParams: String, navigator: Navigator) {
        if(!initialized) return
        val param = try {
            val json = getJson()
            json.decodeFromString<SignWechatParam>(wechatParams)
        } catch (e: Exception) {
            null
        }
        this@SignWechatViewModel.navigator = navigator
        orderNo = param?.stationNo
        cashReceipt = param?.orderNos
        payKey = param?.selectedOrderNos
        setStaticItemData(param?.payItem)
        differCompletes = param?.differenceMap ?: mutableMapOf()
        // This is true only for a non-null key with no comma. For example, "A1" gives true, while
        // "A1,A2" and null give false. Only a single key is looked up in the difference map, and a
        // missing key sets null.
        val result = payKey?.let { !it.contains(",") } ?: false
        if (differCompletes.isNotEmpty() && result) {
            setDifferComplete(payKey?.let { differCompletes[payKey] })
        }
        // This must run after setDifferComplete, because the request reads differComplete.value
        // when it is built.
        initProcess()
        initialized = false
    }

    private fun initProcess() {
        // On a transport error, only loading is cleared and any earlier list stays. A nonzero
        // errorCode clears the list, and onQrCodeScanned ignores scans while the list is null.
        screenModelScope.launch(Dispatchers.Main) {
            payScanSource.observeScan(payType = 2, stationNo = orderNo,
                orderNos = payKey, difference = differComplete.value).asResult()
                .collectLatest { result ->
                    when (result) {
                        is UiResult.LoadingResult -> setLoading(true)
                        is UiResult.ErrorResult -> setLoading(false)
                        is UiResult.SuccessResult -> {
                            setLoading(false)
                            if (result.data.errorCode == 0)
                                setSignUpList(result.data.body)
                            else {
                                setSignUpList(null)
                                SnackbarMessenger.showMessage(result.data.errorDesc.orEmpty())
                            }
                        }
                    }
                }

        }
    }

    /**
     * This holds a value only when initialize found exactly one selected key in a non-empty
     * difference map.
     */
    private val differComplete = mutableStateOf<DifferComplete?>(null)
    private var differCompletes: Map<String, DifferComplete> = mutableMapOf()
    private fun setDifferComplete(value: DifferComplete?) {
        differComplete.value = value
    }

    /**
     * The callback reports true for errorCode 0 and for every code except 2002. It reports false
     * for 2002 and for transport errors, whose exception text is passed as the message. Amount and
     * payNo come from the current sign-up list, and payNo is empty when the list is null.
     */
    private fun startOrderPay(qrCode: String, onSuccess: (success: Boolean,message:String) -> Unit) {

        screenModelScope.launch(Dispatchers.Main){
            orderPaySource.payOrders(orderNos = payKey.orEmpty(),
                payAmount = sumCashReceipts(value = signUpList.value?.orderPays),
                payNo = signUpList.value?.payNo.orEmpty(), qrCode = qrCode).asResult()
                .collectLatest{ result ->
                    when(result){
                        is UiResult.LoadingResult -> setLoading(true)
                        is UiResult.ErrorResult -> {
                            setLoading(false)
                            onSuccess(false,result.exception)
                        }
                        is UiResult.SuccessResult -> {
                            setLoading(false)
                            val message = result.data.errorDesc.orEmpty()
                            when(result.data.errorCode){
                                0->{
                                    onSuccess(true,message)
                                }
                                2002->{
                                    onSuccess(false,message)
                                }
                                else->{
                                    onSuccess(true,message)
                                }
                            }
                        }
                    }
                }
        }

    }
    private val polling = mutableStateOf(false)
    /**
     * The polling flag is raised before the first poll, so the UI shows polling while the first
     * request is in flight.
     */
    private fun beginPolling(qrCode: String) {
        setPolling(true)
        pollOrderPayStatus(qrCode)
    }

    private val finishing = mutableStateOf(false)
    private val isFinishing : Boolean
        get() = finishing.value

    /**
     * The flag is never reset, so however many success, failure or timeout paths fire, only one
     * delayed pop is scheduled.
     */
    private fun waitAndFinishActivity(){
        if(isFinishing) return
        setFinishing(true)
        screenModelScope.launch(Dispatchers.Main){
            delay(2000L)
            navigator?.pop()
        }
    }

    private fun setFinishing(value: Boolean) {
        finishing.value = value
    }

    private val payResult = mutableStateOf<OrderPayResultDTO?>(null)
    private fun setPayResult(value: OrderPayResultDTO?){
        payResult.value = value
    }
    private val staticItemData = mutableStateOf<StaticItemData?>(null)
    private fun setStaticItemData(value: StaticItemData?){
        staticItemData.value = value
    }

    /**
     * Starts at 0. finishPayment sets 1 and both failure paths set 2.
     */
    private val step = mutableStateOf(0)
    fun setStep(value: Int){
        step.value = value
    }

    /**
     * Starts as an empty string rather than null; the poll-error path later sets null.
     */
    private val errorMessage = mutableStateOf<String?>("")
    fun setErrorMessage(value: String?){
        errorMessage.value = value
    }

    private val signUpList = mutableStateOf<SignUpListDTO?>(null)
    private fun setSignUpList(value: SignUpListDTO?){
        signUpList.value = value
    }

    /**
     * Counts milliseconds in steps of 3000, one step per poll request.
     */
    private val elapsed = mutableStateOf(0)
    private fun setElapsed(value: Int){
        elapsed.value = value
    }

    /**
     * Called by the polling paths here and also available to the UI. It schedules the shared
     * two-second pop.
     */
    fun failPayment(message: String?){
        setStep(2)
        setErrorMessage(message)
        setPolling(false)
        setButtonEnabled(true)
        waitAndFinishActivity()
    }

    private fun finishPayment(){
        setStep(1)
        setPolling(false)
        setButtonEnabled(true)
        // The pop is delayed, so the VisibilityEvent below is sent while this screen is still on
        // the stack.
        waitAndFinishActivity()
        //调用成功后 进行发送通知
        getEventBus().send(VisibilityEvent(true))

    }

    /**
     * The total starts at "0" and each item's cashReceipts is added through DecimalCalculator.add
     * as decimal strings. A null or empty list returns "0".
     */
    private fun sumCashReceipts(value: List<SignOrderInfo>?):String{
        var result = "0"
        value?.let {
            if(it.isEmpty()) return result
            it.forEach {item->
               result =  DecimalCalculator.add(result,item.cashReceipts)
            }
        }
        return result
    }

    /**
     * Empty codes and scans made before a sign-up list exists are ignored. The button stays
     * disabled until an outcome re-enables it.
     */
    fun onQrCodeScanned(qrCode: String) {
        if (qrCode.isEmpty() || signUpList.value == null) return
        setButtonEnabled(false)
        startOrderPay(qrCode = qrCode) { success, message ->
            if (success) {
                beginPolling(qrCode = qrCode)
            } else {
                setStep(2)
                setErrorMessage(message)
                waitAndFinishActivity()
            }

        }
    }

    /**
     * The check runs before the increment. Calls 1 to 20 raise elapsed from 0 to 60,000 and each
     * sends a request, then call 21 stops. On timeout, polling ends and the pop is scheduled
     * without setting a step or message.
     */
    private fun pollOrderPayStatus(qrCode: String){
        if(elapsed.value >= 60_000){
            setPolling(false)
            waitAndFinishActivity()
            return
        }
        setElapsed(DecimalCalculator.add(elapsed.value.toString(),"3000").toInt())
        screenModelScope.launch(Dispatchers.Main){
            orderPayResultSource.fetchPayResult(
                payNo = signUpList.value?.payNo.orEmpty(),
                qrCode = qrCode).asResult()
                .collectLatest{result->
                    when(result){
                        is UiResult.LoadingResult -> {}
                        is UiResult.ErrorResult -> {
                            // A transport error fails with a null message, so errorMessage is
                            // cleared.
                            failPayment(null)
                        }
                        is UiResult.SuccessResult -> {
                            // The body is stored before branching, so the failure paths below read
                            // payMsg from this response.
                            setPayResult(result.data.body)
                            when(result.data.errorCode){
                                0->{
                                    // payStatus 1 finishes and 0 fails. Any other value, including
                                    // a null body, waits 3000 ms inside the collector and then
                                    // calls this method again, which launches a fresh coroutine.
                                    if(result.data.body?.payStatus == 1){
                                        finishPayment()
                                    }else{
                                        if(result.data.body?.payStatus == 0){
                                            failPayment(payResult.value?.payMsg)
                                        }else{
                                            delay(3000L)
                                            pollOrderPayStatus(qrCode)
                                        }
                                    }
                                }
                                else->{
                                    // Any nonzero errorCode is a failure, whatever the payStatus.
                                    failPayment(payResult.value?.payMsg)
                                }

                            }
                        }

                    }
                }
        }
    }

    /**
     * Only isActive reads this value.
     */
    fun setActive(value: Boolean) {
        active.value = value
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    fun setButtonEnabled(value: Boolean) {
        buttonEnabled.value = value
    }

    fun setPolling(value: Boolean) {
        polling.value = value
    }
}
