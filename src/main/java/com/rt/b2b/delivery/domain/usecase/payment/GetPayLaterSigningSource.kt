/*
 * Sends a pay-later signing request for the current user and emits only the response body, once
 * each time the flow is collected.
 */
package com.rt.b2b.delivery.domain.usecase.payment

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.payment.PayLaterSigningParams
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPayLaterSigningSource(
    private val repository: DeliveryRepository
) {
    fun observeSigning(orderNos: String?, batchNo: String?): Flow<Any?> = flow {
        val params = PayLaterSigningParams(
            DeliveryModules.getUserUseCases().getUname(),
            orderNos,
            batchNo,
            "2",
        )
        val resp = repository.signPayLater(params)
        emit(resp.body)
    }
}
