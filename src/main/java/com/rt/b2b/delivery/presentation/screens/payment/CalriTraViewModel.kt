/*
 * Runs a sign-and-pay screen. On first entry it parses the screen params and loads page data
 * through pageDM on the IO dispatcher. User actions then go to the difference-edit,
 * difference-confirm, WeChat-scan or sign-success screens, each given its parameters as a JSON
 * string. Page state lives in pageDM: order numbers, the current selection, recorded differences,
 * the chosen pay type and the clear-batch flag. Every handler reads or changes that state, while
 * loading and payLaterRequired are Compose state for the UI. onScreenEntered has to run before the
 * other handlers, because only it parses the params and starts the first forced load.
 */
package com.rt.b2b.delivery.presentation.screens.payment

import androidx.compose.runtime.mutableStateOf

import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.Navigator

import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import com.rt.b2b.delivery.data.remote.dto.payment.StaticItemData
import com.rt.b2b.delivery.domain.model.payment.signsuccess.SignSuccessScreenParams
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.payment.SignPageResult
import com.rt.b2b.delivery.presentation.di.getJson
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialogConfirmResult
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialogState
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialogOrderItem
import com.rt.b2b.delivery.presentation.screens.dialog.paylater.PayLaterCallback
import com.rt.b2b.delivery.presentation.screens.dialog.paylater.PayLaterDialogViewModel
import com.rt.b2b.delivery.presentation.screens.manager.screen.DifferentConfirmScreen
import com.rt.b2b.delivery.presentation.screens.manager.screen.DifferentEditScreen
import com.rt.b2b.delivery.presentation.screens.manager.screen.SignWechatScanScreen

import app.strings.ResourceScope
import app.strings.sign_back_dialog
import app.strings.sign_cannot_add_difference_again
import app.strings.sign_please_choose_pay_type

import app.ui.core.SignUpCompleteEvent

import delivery.manager.model.DifferentConfirmParam
import delivery.manager.model.DifferentEditParam
import delivery.manager.model.SignWechatParam

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import kotlinx.serialization.encodeToString

import calritra.SignPageViewModel

/**
 * Implements BaseViewModel's hooks for sign-up data, receipt formatting and multiple receipts by
 * reading pageDM, and keeps only UI flags and the order-choice selection itself.
 */
class CalriTraViewModel(
    val pageDM: SignPageViewModel,
    val payLaterDialogVM: PayLaterDialogViewModel
) : BaseViewModel() {

    var initialized = false
    /**
     * Selection state for the order-choice dialog, rebuilt by populateCheckedItems from
     * pageDM.orderNo.
     */
    val checkedItems: ChooseOrderDialogState = ChooseOrderDialogState()

    /**
     * Held in Compose mutable state, so a composable that reads payLaterRequired or loading
     * recomposes when a handler sets it.
     */
    private val _payLaterRequired = mutableStateOf(false)
    private val _loading = mutableStateOf(false)

    var payLaterRequired: Boolean
        get() = _payLaterRequired.value
        set(value) { _payLaterRequired.value = value }

    var loading: Boolean
        get() = _loading.value
        set(value) { _loading.value = value }

    init {
        // Binding with screenModelScope ties the dialog's coroutines to this screen model's
        // lifetime.
        payLaterDialogVM.bind(
            screenModelScope,
            object : PayLaterCallback {
                // Both success and errorMessage are ignored, so every payment result simply pops
                // the screen.
                override fun onPaymentResult(success: Boolean, navigator: Navigator, errorMessage: String) {
                    navigator.pop()
                }

                override fun onOpenPayLater(navigator: Navigator) {
                }

                override fun onConfirmPayLater(navigator: Navigator) {
                    reloadPageDataForced(navigator)
                }

                override fun onClosePayLater(navigator: Navigator) {
                    // Closing pay-later sets isClearBatch, which later goes to the confirm and
                    // success screens as isReviewFail. It also drops every recorded
                    // difference before a non-forced reload.
                    pageDM.isClearBatch = true
                    pageDM.differences = null
                    reloadPageData(navigator)
                }

                override fun onDismissPayLater(navigator: Navigator) {
                    navigator.pop()
                }

                override fun onAgreementChanged(agree: Boolean) {
                    // Agreeing sets loading to true and disagreeing sets it to false.
                    loading = agree
                }

            })
    }


    /**
     * Collects pageDM.loadSignPage through asResult on Dispatchers.IO. A null DTO with
     * forceRequestPayList false is a plain reload, and the current signUpList with true is a
     * forced one. Loading is true while the LoadingResult is pending and false after either a
     * success or an error.
     */
    private fun getPageData(
        signUpListDTO: SignUpListDTO?,
        forceRequestPayList: Boolean,
        navigator: Navigator
    ) {
        screenModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels handling of an older emission when a newer one arrives, so
            // only the latest result is applied.
            pageDM.loadSignPage(signUpListDTO, forceRequestPayList).asResult().collectLatest { result ->
                when (result) {
                    is UiResult.LoadingResult -> {
                        loading = true
                    }

                    is UiResult.SuccessResult -> {
                        loading = false
                        when (val payResult = result.data) {
                            is SignPageResult.Success -> {
                                pageDM.applyPageModel(payResult.data)
                                // The pay-later dialog is initialized only when batchNo is present
                                // and non-empty; otherwise it keeps whatever state it had.
                                if (!pageDM.signUpList?.batchNo.isNullOrEmpty()) {
                                    payLaterDialogVM.initialize(
                                        pageDM.currentOrderNo,
                                        pageDM.signUpList?.batchNo
                                    )
                                }
                            }

                            is SignPageResult.Error -> {
                            }

                            is SignPageResult.SignInfoError -> {
                                // A sign-info error shows its message and leaves the screen, while
                                // a plain Error only clears loading.
                                SnackbarMessenger.showMessage(payResult.message)
                                navigator.pop()
                            }
                        }
                    }

                    is UiResult.ErrorResult -> {
                        loading = false
                    }
                }
            }
        }
    }

    /**
     * Null until a successful load has applied a page model.
     */
    override fun getSignUpData() = pageDM.signUpList

    override fun formatCashReceipts(cashReceipts: String): String {
        return cashReceipts
    }

    override fun hasMultipleReceipts(): Boolean {
        // True only if orderNo contains a comma: "A1,A2" gives true, while "A1" or a null orderNo
        // gives false.
        return pageDM.orderNo?.contains(",") ?: false
    }

    override fun populateCheckedItems() {
        // Each comma-separated entry of orderNo becomes one item, and a null orderNo gives an
        // empty list. For example, orderNo "A,B,C" with currentOrderNo "B" selects only B.
        // Matching is on exact entries, so "B" does not select "BB".
        checkedItems.updateItems(pageDM.orderNo?.split(",")?.map {
            ChooseOrderDialogOrderItem<String>(it).apply {
                // An item is preselected when its number is one of the comma-separated entries of
                // currentOrderNo.
                setSelected(pageDM.currentOrderNo?.split(",")?.contains(it) ?: false)
            }
        }?.toMutableList() ?: mutableListOf())
    }


    fun onScreenEntered(screenParams: String, navigator: Navigator) {
        // The parsed flag in pageDM makes entry idempotent: a second call neither parses again nor
        // reloads.
        if (pageDM.isParsed()) {
            return
        }
        pageDM.setParsed(true)
        pageDM.parseScreenParams(screenParams)
        reloadPageDataForced(navigator)
    }

    fun onConfirmClicked(navigator: Navigator) {
        // Check if has difference
        if (pageDM.hasDifference(pageDM.currentOrderNo).not()) { // No difference
            // Nothing is pushed here; setting the flag is the only effect.
            payLaterRequired = true
            return
        }
        // Check double difference
        if (pageDM.isSignBackRequired()) {
            // The sign-back check runs before the difference-again check, and the first one that
            // matches shows its snackbar and stops.
            SnackbarMessenger.showResource(ResourceScope.sign_back_dialog)
            return
        }
        if (pageDM.isDifferenceAgainBlocked()) {
            SnackbarMessenger.showResource(ResourceScope.sign_cannot_add_difference_again)
            return
        }
        // Open different edit
        var param = DifferentEditParam(
            null,
            orderNo = pageDM.currentOrderNo,
            storeName = pageDM.signUpList?.stationName,
            originalBoxes = pageDM.signUpList?.originalBoxes?.toIntOrNull() ?: 0,
            nonOriginalBoxes = pageDM.signUpList?.nonOriginalBoxes?.toIntOrNull() ?: 0,
            savedData = pageDM.currentDifference,
            isOriginal = 0
        )
        navigator.push(DifferentEditScreen(getJson().encodeToString(param)))

    }

    fun onDifferentEdited(differentEdit: SignUpCompleteEvent, navigator: Navigator) {
        pageDM.addDifference(differentEdit.differComplete)
        // Stores the finished difference first, then reloads with the event's signBean without
        // forcing the pay list.
        getPageData(differentEdit.signBean, false, navigator)
    }

    fun onCashReceiptSelected(result: ChooseOrderDialogConfirmResult<*>, navigator: Navigator) {
        val orderId = result.selectedOrderNos
        // If the chosen orders are not allowed, only payLaterRequired changes and the current
        // selection stays as it was.
        if (pageDM.isOrderIdAllowed(orderId).not()) {
            payLaterRequired = true
            return
        }
        pageDM.currentOrderNo = orderId
        // The current difference follows the new selection: the stored entry when one exists, else
        // null, so a difference from the previous selection is not carried over.
        if (pageDM.hasDifference(orderId)) {
            pageDM.currentDifference = pageDM.differences?.get(orderId)
        } else {
            pageDM.currentDifference = null
        }
        reloadPageData(navigator)
    }

    fun onSignClicked(navigator: Navigator, requestCameraAction: () -> Unit) {
        // The checks run in this order: a pay type must be chosen, then type 8 goes to the dialog,
        // then the difference checks, and finally camera or success.
        val payItem = pageDM.selectedPayType
        if (payItem == null) {
            SnackbarMessenger.showResource(ResourceScope.sign_please_choose_pay_type)
            return
        }
        // Pay type 8 is handed to the pay-later dialog
        if (payItem.key == 8) {
            payLaterDialogVM.prepare(pageDM.currentOrderNo, pageDM.currentDifference)
            return
        }
        // Check if has difference
        if (pageDM.needsDifferentConfirm() && pageDM.hasDifference(pageDM.currentOrderNo).not()) { // No difference
            payLaterRequired = true
            return
        }

        if (pageDM.needsDifferentConfirm()) {
            openDifferentConfirm(navigator)
            return
        }

        // Pay type 3 needs the camera
        if (payItem.key == 3) {
            // The caller supplies the camera action, and no screen is pushed here in that case.
            requestCameraAction()
        } else {
            openSignSuccess(payItem, navigator)
        }

    }

    fun openWechatScan(navigator: Navigator) {
        // A null differences map is replaced by an empty one, whereas openSignSuccess passes
        // differences through as they are.
        val param = SignWechatParam(
            pageDM.stationNo,
            pageDM.orderNo,
            selectedOrderNos = pageDM.currentOrderNo,
            payItem = pageDM.selectedPayType,
            differenceMap = pageDM.differences ?: mutableMapOf()
        )
        navigator.push(SignWechatScanScreen(getJson().encodeToString(param)))
    }

    private fun openDifferentConfirm(navigator: Navigator) {
        val param = DifferentConfirmParam(
            stationNo = pageDM.stationNo,
            differAmount = pageDM.differAmount,
            orderNos = pageDM.orderNo,
            selectedOrderNos = pageDM.currentOrderNo,
            payItem = pageDM.selectedPayType,
            differenceMap = pageDM.differences ?: mutableMapOf(),
            isReviewFail = pageDM.isClearBatch
        )
        navigator.push(DifferentConfirmScreen(getJson().encodeToString(param)))
    }

    private fun openSignSuccess(payItem: StaticItemData, navigator: Navigator
    ) {
        val param = SignSuccessScreenParams(
            stationNo = pageDM.stationNo,
            orderNos = pageDM.orderNo,
            selectedOrderNos = pageDM.currentOrderNo,
            payItem = payItem,
            differenceMap = pageDM.differences,
            isReviewFail = pageDM.isClearBatch
        )
        navigator.push(SignSuccessScreen(getJson().encodeToString(param)))
    }

    /**
     * A plain reload sends a null DTO and does not force the pay list, while reloadPageDataForced
     * resends the current signUpList and forces it.
     */
    fun reloadPageData(navigator: Navigator) {
        getPageData(null, false, navigator)
    }

    fun reloadPageDataForced(navigator: Navigator) {
        getPageData(pageDM.signUpList, true, navigator)
    }
}
