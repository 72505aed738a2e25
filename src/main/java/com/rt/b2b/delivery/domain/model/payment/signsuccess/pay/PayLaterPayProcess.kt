package com.rt.b2b.delivery.domain.model.payment.signsuccess.pay

import cafe.adriel.voyager.navigator.Navigator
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

/**
 * Payment runs through the pay-later dialog view model, and the callback below sends each dialog
 * outcome back to the page.
 */
class PayLaterPayProcess(
    private val pageDM: SignSuccessDomainModel,
    private val payLaterDialogVM: PayLaterDialogViewModel = pageDM.payLaterDialogViewModel,
    private val getSignUpListConfigSource: GetSignUpListConfigSource = pageDM.signUpListConfigSource,
) : PayProcess(dismissible = true) {

    override fun getPreloadFlow(): Flow<*>? = null

    override fun loadConfigFlow(): Flow<*>? = getSignUpListConfigSource(
        routeCode = pageDM.routeCode,
        addressKey = pageDM.addressKey,
        storeCode = pageDM.storeCode,
    )

    override fun performPayAction(scope: CoroutineScope, navigator: Navigator) {
        // attach comes before prepare, so the callback is in place when prepare starts.
        payLaterDialogVM.attach(scope, callback = createDialogCallback())
        payLaterDialogVM.prepare(
            addressKey = pageDM.addressKey,
            storeId = pageDM.storeCode,
        )
    }

    private fun createDialogCallback() = object : PayLaterCallback {

        override fun onAgreementChanged(agreed: Boolean) {
            // Loading follows the agreement flag: agreeing shows loading and unchecking clears it.
            pageDM.setLoading(agreed)
        }

        override fun onOpenPayLater(navigator: Navigator) {
            navigator.n()
        }

        override fun onClosePayLater(navigator: Navigator) {
            navigator.n()
            // Closing sends RefreshEvent after navigating, while confirming only sends
            // ClearSessionEvent and does not navigate.
            getEventBus().send(RefreshEvent())
        }

        override fun onConfirmPayLater(navigator: Navigator) {
            getEventBus().send(ClearSessionEvent())
        }

        override fun onPaymentResult(
            success: Boolean,
            navigator: Navigator,
            errorMessage: String
        ) {
            // A failure keeps the page open and only shows errorMessage. Success and dismissal
            // both finish pay.
            if (success) {
                pageDM.finishPay(navigator)
            } else {
                SnackbarMessenger.showMessage(errorMessage)
            }
        }

        override fun onDismissPayLater(navigator: Navigator) {
            pageDM.finishPay(navigator)
        }
    }

}
