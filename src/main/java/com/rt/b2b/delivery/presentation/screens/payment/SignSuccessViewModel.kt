/*
 * Runs the sign-receipt payment screen: it holds a SignSuccessDomainModel and turns screen actions
 * and event-bus messages into domain-model calls and Compose state. initialize runs once per
 * domain model. It parses the screen parameters, loads the page with a forced pay-type refresh,
 * and starts the event listeners. Choosing a pay type, a session clear or a swipe-tail request
 * each starts a flow collected on the main dispatcher, and results are written back into the
 * domain model. When a refresh succeeds, the payment result is checked, and the screen pops if the
 * payment has already gone through.
 */
package com.rt.b2b.delivery.presentation.screens.payment

import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.Navigator
import app.ui.core.ClearSessionEvent
import app.ui.core.ProgressEvent
import app.ui.core.VisibilityEvent
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.payment.PayWipeTailDTO
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import com.rt.b2b.delivery.data.remote.dto.payment.StaticItemData
import com.rt.b2b.delivery.domain.model.payment.signsuccess.SignSuccessDomainModel
import com.rt.b2b.delivery.domain.usecase.common.DecimalCalculator
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.payment.SignPageResult
import com.rt.b2b.delivery.presentation.di.getEventBus
import com.rt.b2b.delivery.presentation.di.getJson
import com.rt.b2b.delivery.presentation.screens.dialog.ChoosePayTypeViewModel
import com.rt.b2b.delivery.presentation.screens.manager.screen.SignWechatScanScreen
import app.strings.ResourceScope
import app.strings.sign_cannot_change
import app.strings.sign_cannot_swipe_tail
import delivery.manager.model.SignWechatParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString

class SignSuccessViewModel(pageDM: SignSuccessDomainModel) : BaseViewModel() {

    private var domainModel = pageDM

    private val processing = mutableStateOf(false)

    /**
     * Dialog state for choosing a pay type; scanWithCameraPermission shows it and sends the chosen
     * item to selectPayItem.
     */
    private val qrState = mutableStateOf(ChoosePayTypeViewModel())

    /**
     * A plain field rather than Compose state; it is only compared against ProgressEvent.progress
     * to decide whether this page's pay types were refreshed.
     */
    private var pageIndex = 0

    private val payTypeRefreshed = mutableStateOf(false)

    /**
     * Does not collect anything; it only marks the view as processing.
     */
    override fun populateCheckedItems() {
        setProcessing(true)
    }

    override fun getSignUpData(): SignUpListDTO? {
        return domainModel.currentSignUpList
    }

    override fun hasMultipleReceipts(): Boolean {
        // A null list or null orderPays counts as zero, so the result is true only with two or
        // more order payments.
        return (getSignUpData()?.orderPays?.size ?: 0) > 1
    }

    override fun formatCashReceipts(cashReceipts: String): String {
        // A non-zero tail total replaces the cash figure. For example, tailAmountTotal "12.50"
        // returns "12.50", while null falls back to "0", whose signum is 0, so cashReceipts is
        // returned.
        val tailAmount = domainModel.wipeTailData?.tailAmountTotal ?: "0"
        val hasTail = DecimalCalculator.signum(tailAmount) != 0

        return if (hasTail) tailAmount else cashReceipts
    }

    fun getQrState(): ChoosePayTypeViewModel = qrState.value

    fun performPrimaryAction(navigator: Navigator) {
        domainModel.handlePayAction(screenModelScope, navigator)
    }

    fun performSecondaryAction(navigator: Navigator) {
        domainModel.checkSignState(screenModelScope, navigator)
    }

    fun onSwipeTail() {
        // Swipe-tail data is fetched at most once; setting it to null again, as selectPayItem
        // does, allows another request.
        if (domainModel.wipeTailData != null) return

        screenModelScope.launch(Dispatchers.Main) {
            domainModel.payWipeTailFlow.asResult().collect {
                when (it) {
                    is UiResult.LoadingResult -> domainModel.isLoading = true
                    is UiResult.SuccessResult -> {
                        domainModel.isLoading = false

                        // A payment already in progress blocks applying the tail result, and the
                        // user is told why instead.
                        if (domainModel.payHandler?.processing == true) {
                            SnackbarMessenger.showResource(ResourceScope.sign_cannot_swipe_tail)
                            return@collect
                        }

                        // The tail data is applied only while the pay type keyed 1 is selected;
                        // for other types the response is dropped.
                        if (domainModel.selectedPayType?.key == 1) {
                            domainModel.setPayWipeTail(it.data.body as PayWipeTailDTO?)
                        }
                    }
                    is UiResult.ErrorResult -> {
                        SnackbarMessenger.showMessage(it.exception)
                        domainModel.isLoading = false
                    }
                }
            }
        }
    }

    companion object {

        private fun requestPageData(
            vm: SignSuccessViewModel,
            forceRefreshPayType: Boolean,
            navigator: Navigator,
        ) {
            // Collecting on the main dispatcher keeps the writes to isLoading and the navigator
            // calls on the UI thread.
            vm.screenModelScope.launch(Dispatchers.Main) {
                // A null flow from createSignPageFlow means no request, and isLoading is left as it
                // was.
                vm.domainModel.createSignPageFlow(forceRefreshPayType)?.asResult()?.collect {
                    when (it) {
                        is UiResult.LoadingResult -> vm.domainModel.isLoading = true
                        is UiResult.SuccessResult -> {
                            vm.domainModel.isLoading = false
                            val result = it.data
                            // Only SignPageResult.Success updates the page; any other result only
                            // clears the loading flag.
                            if (result is SignPageResult.Success) {
                                vm.domainModel.applySignBean(result.data)
                                // The pay flow is read after applySignBean so the check uses the
                                // refreshed data.
                                checkPayResultAfterRefresh(vm, navigator)
                            }
                        }
                        is UiResult.ErrorResult -> {
                            SnackbarMessenger.showMessage(it.exception)
                            vm.domainModel.isLoading = false
                        }
                    }
                }
            }
        }

        private fun checkPayResultAfterRefresh(vm: SignSuccessViewModel, navigator: Navigator) {
            vm.screenModelScope.launch(Dispatchers.Main) {
                vm.domainModel.payFlow?.asResult()?.collect {
                    when (it) {
                        is UiResult.LoadingResult -> {}
                        is UiResult.SuccessResult -> {
                            // Only an explicit true pops the screen; false, loading and errors are
                            // ignored.
                            if (it.data == true) {
                                vm.domainModel.popAfterSignReceipt(navigator)
                            }
                        }
                        is UiResult.ErrorResult -> {}
                    }
                }
            }
        }

        /**
         * Each listener is a separate coroutine in screenModelScope, so all of them stop when the
         * screen model's scope is cancelled.
         */
        private fun registerEvents(vm: SignSuccessViewModel, navigator: Navigator) {
            vm.screenModelScope.launch(Dispatchers.Main) {
                getEventBus().receiveAsFlow(ProgressEvent).collect {
                    if (it.progress == vm.pageIndex) vm.payTypeRefreshed.value = true
                }
            }

            vm.screenModelScope.launch(Dispatchers.Main) {
                getEventBus().receiveAsFlow(VisibilityEvent).collect {
                    if (it.visible) {
                        vm.domainModel.popAfterSignReceipt(navigator)
                    }
                }
            }

            vm.screenModelScope.launch(Dispatchers.Main) {
                getEventBus().receiveAsFlow(ClearSessionEvent).collect {
                    // After a session clear, the first pay type becomes the selection again. With
                    // no pay types the screen pops, but the forced reload below is still
                    // requested.
                    if (vm.domainModel.payTypes.isNotEmpty()) {
                        vm.domainModel.selectedPayType = vm.domainModel.payTypes[0]
                    } else {
                        navigator.pop()
                    }
                    requestPageData(vm, true, navigator)
                }
            }
        }

        private fun selectPayItem(
            vm: SignSuccessViewModel,
            select: StaticItemData,
            navigator: Navigator,
            requestCameraPermission: () -> Unit,
        ) {
            // Pay type 3 needs the camera
            if (select.key == 3) {
                requestCameraPermission()
            }

            if (vm.domainModel.selectedPayType != null &&
                select.key == vm.domainModel.selectedPayType?.key
            ) {
                return
            }

            // A new pay type invalidates any swipe-tail result. The reload is not forced, because
            // the list of pay types itself has not changed.
            vm.domainModel.selectedPayType = select

            vm.domainModel.setPayWipeTail(null)

            requestPageData(vm, false, navigator)
        }
    }

    fun initialize(screenParams: String, navigator: Navigator) {
        // The flag lives on the domain model, so recreating this view model with the same domain
        // model does not reload the page or register the listeners a second time.
        if (!domainModel.isInitialized) {
            domainModel.isInitialized = true
            // Parameters must be parsed before the first request, which depends on the state they
            // set.
            domainModel.initFromParams(screenParams)

            requestPageData(this, true, navigator)

            registerEvents(this, navigator)
        }
    }

    fun scanWithCameraPermission(navigator: Navigator, requestCameraPermission: () -> Unit) {
        // The pay type cannot change while a payment is being processed.
        if (domainModel.payHandler?.processing == true) {
            SnackbarMessenger.showResource(ResourceScope.sign_cannot_change)
            return
        }

        qrState.value.show(domainModel.payTypes, domainModel.selectedPayType) {
            selectPayItem(this, it, navigator, requestCameraPermission)
        }
    }

    fun openWechatScan(navigator: Navigator) {
        val param = SignWechatParam(
            domainModel.stationNo,
            domainModel.orderNos,
            domainModel.selectedOrderNos,
            payItem = domainModel.selectedPayType,
            differenceMap = domainModel.differenceMap?.toMutableMap() ?: mutableMapOf(),
        )

        val json = getJson()
        // The parameter reaches the next screen only as a JSON string.
        val serializedParam = json.encodeToString(param)

        navigator.push(SignWechatScanScreen(serializedParam))
    }

    fun getDomainModel(): SignSuccessDomainModel = domainModel

    fun isProcessing(): Boolean = processing.value

    fun setPayTypeRefreshed(refreshed: Boolean) {
        payTypeRefreshed.value = refreshed
    }

    fun setProcessing(processing: Boolean) {
        this.processing.value = processing
    }

    fun getPageIndex(): Int = pageIndex

    /**
     * Should match the progress value that ProgressEvent sends for this page; otherwise
     * payTypeRefreshed is never set.
     */
    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    fun isPayTypeRefreshed(): Boolean = payTypeRefreshed.value
}
