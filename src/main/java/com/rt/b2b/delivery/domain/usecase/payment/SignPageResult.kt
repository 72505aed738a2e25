package com.rt.b2b.delivery.domain.usecase.payment

import app.payment.SignUpWithPayTypes

/**
 * What GetSignPageSource emits for a sign page: the page data, or which request failed.
 */
sealed interface SignPageResult {
    data class Success(val data: SignUpWithPayTypes) : SignPageResult

    /** The sign-up list request failed. */
    data class SignInfoError(val message: String) : SignPageResult

    /** The pay type list request failed. */
    data class Error(val message: String) : SignPageResult
}
