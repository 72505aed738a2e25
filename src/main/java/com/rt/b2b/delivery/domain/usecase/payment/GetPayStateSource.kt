/*
 * Queries a payment's state by pay type and pay number, then emits the response body wrapped in a
 * PayStateHolder once each time the flow is collected.
 */
package com.rt.b2b.delivery.domain.usecase.payment

import api.facade.DeliveryRepository
import app.payment.PayStateHolder
import com.rt.b2b.delivery.data.remote.dto.payment.PayStateParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPayStateSource(
    private val repository: DeliveryRepository
) {
    companion object

    fun observeState(payType: Int, payNo: String?): Flow<PayStateHolder> = flow {
        val params = PayStateParams(payType, payNo)
        val resp = repository.queryPayState(params)
        // Only the body reaches the holder, and no success check is made here.
        val holder = PayStateHolder(resp.body)
        emit(holder)
    }
}
