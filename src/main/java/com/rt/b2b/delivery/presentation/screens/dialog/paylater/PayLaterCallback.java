/*
 * Pay-later dialog callbacks, where every method except onAgreementChanged receives the Navigator
 * and onPaymentResult also gets a result flag and an error message.
 */
package com.rt.b2b.delivery.presentation.screens.dialog.paylater;

import cafe.adriel.voyager.navigator.Navigator;

public interface PayLaterCallback {
    void onPaymentResult(boolean result, Navigator navigator, String errMsg);
    void onOpenPayLater(Navigator navigator);
    void onClosePayLater(Navigator navigator);
    void onAgreementChanged(boolean agree);
    void onConfirmPayLater(Navigator navigator);
    void onDismissPayLater(Navigator navigator);
}
