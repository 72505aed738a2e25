package com.rt.b2b.delivery.presentation.screens.payment

import cafe.adriel.voyager.core.model.ScreenModel
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO

/**
 * What the shared payment views (SignOrderView, SignPriceView) read from the sign page and the
 * sign-success page.
 */
abstract class BaseViewModel : ScreenModel {
    abstract fun getSignUpData(): SignUpListDTO?

    /**
     * The amount shown as actually received for the given cash receipts.
     */
    abstract fun formatCashReceipts(cashReceipts: String): String

    /**
     * Whether the orders row opens a choice of orders.
     */
    abstract fun hasMultipleReceipts(): Boolean

    /**
     * Called when the orders row is tapped.
     */
    abstract fun populateCheckedItems()
}
