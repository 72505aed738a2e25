/*
 * Base type for the sign-success payment strategies. create maps pageDM's selected pay type key to
 * one subclass. Each subclass supplies a nullable preload flow, a nullable config flow of
 * SignUpListDTO responses, and a pay action that runs with a coroutine scope and navigator.
 */
package com.rt.b2b.delivery.domain.model.payment.signsuccess.pay

import cafe.adriel.voyager.navigator.Navigator
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import com.rt.b2b.delivery.domain.model.payment.signsuccess.SignSuccessDomainModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class PayProcess(val dismissible: Boolean) {

    /**
     * Starts false. Of the shown subclasses, only NormalPayProcess writes it, and only to reset it
     * after an upload error.
     */
    var processing = false

    companion object {

        // Picks the process for the selected pay type key, or null when the key is unsupported.
        fun create(vm: SignSuccessDomainModel): PayProcess? {
            // A null selectedPayType gives a null key and falls to else, so the result is null.
            // Key 6 gives a NormalPayProcess.
            return when (vm.selectedPayType?.key) {
                8 -> PayLaterPayProcess(vm)

                2 -> AliPayProcess(vm)

                3 -> PayScanProcess(vm)

                1, 4, 7, 6, 5 -> NormalPayProcess(vm)

                else -> null
            }
        }

    }

    abstract fun getPreloadFlow(): Flow<*>?

    abstract fun loadConfigFlow(): Flow<BDResponse<SignUpListDTO>>?

    abstract fun performPayAction(scope: CoroutineScope, navigator: Navigator)

}
