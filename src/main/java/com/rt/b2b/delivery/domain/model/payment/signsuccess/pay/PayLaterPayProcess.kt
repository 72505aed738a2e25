/*
 * Hands the pay-later flow to PayLaterDialogViewModel. Config loads from the same sign-up list
 * source used for normal payment. performPayAction binds a callback and asks the dialog to prepare
 * for the selected orders and difference. The dialog then reports back through that callback. It
 * toggles pageDM.isLoading with the agreement state, pops the navigator on open or close, and
 * posts RefreshEvent or ClearSessionEvent on the event bus. It leaves the screen through
 * popAfterSignReceipt on success or dismissal, and shows a snackbar on failure.
 */
package com.rt.b2b.delivery.domain.model.payment.signsuccess.pay

import cafe.adriel.voyager.navigator.Navigator
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import com.rt.b2b.delivery.domain.model.payment.signsuccess.SignSuccessDomainModel
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.payment.GetSignUpListConfigSource
import com.rt.b2b.delivery.presentation.di.getEventBus
import com.rt.b2b.delivery.presentation.screens.dialog.paylater.PayLaterCallback
import com.rt.b2b.delivery.presentation.screens.dialog.paylater.PayLaterDialogViewModel
import app.ui.core.ClearSessionEvent
import app.ui.core.RefreshEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PayLaterPayProcess(
    private val pageDM: SignSuccessDomainModel,
    private val payLaterDialogVM: PayLaterDialogViewModel = pageDM.payLaterDialog,
    private val getSignUpListConfigSource: GetSignUpListConfigSource = pageDM.signUpListConfigSource,
) : PayProcess(dismissible = true) {

    override fun getPreloadFlow(): Flow<*>? = null

    override fun loadConfigFlow(): Flow<BDResponse<SignUpListDTO>>? = getSignUpListConfigSource(
        stationNo = pageDM.stationNo,
        orderNos = pageDM.selectedOrderNos,
        difference = pageDM.currentDifference,
    )

    override fun performPayAction(scope: CoroutineScope, navigator: Navigator) {
        // bind comes before prepare, so the callback is in place when prepare starts.
        payLaterDialogVM.bind(scope, createDialogCallback())
        // prepare receives the same selectedOrderNos and currentDifference that loadConfigFlow
        // sends to the config source.
        payLaterDialogVM.prepare(
            pageDM.selectedOrderNos,
            pageDM.currentDifference,
        )
    }

    /**
     * Each call to performPayAction builds a fresh callback that reads pageDM when the dialog
     * calls back.
     */
    private fun createDialogCallback() = object : PayLaterCallback {

        override fun onAgreementChanged(agreed: Boolean) {
            // isLoading mirrors agreed directly: agreeing turns loading on, and withdrawing turns
            // it off.
            pageDM.isLoading = agreed
        }

        override fun onOpenPayLater(navigator: Navigator) {
            navigator.pop()
        }

        override fun onClosePayLater(navigator: Navigator) {
            navigator.pop()
            // The refresh event is sent only after the pop.
            getEventBus().send(RefreshEvent())
        }

        override fun onConfirmPayLater(navigator: Navigator) {
            // Confirming only posts ClearSessionEvent. It does not pop or otherwise navigate.
            getEventBus().send(ClearSessionEvent())
        }

        override fun onPaymentResult(
            success: Boolean,
            navigator: Navigator,
            errorMessage: String
        ) {
            // On failure the page stays open and the dialog's errorMessage is shown as given.
            if (success) {
                pageDM.popAfterSignReceipt(navigator)
            } else {
                SnackbarMessenger.showMessage(errorMessage)
            }
        }

        override fun onDismissPayLater(navigator: Navigator) {
            pageDM.popAfterSignReceipt(navigator)
        }
    }

}
