/*
 * Sends a pay-later audit request through the repository and emits the raw response. The request
 * is built only when the flow is collected, so each collection repeats the call.
 */
package com.rt.b2b.delivery.domain.usecase.payment

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.payment.DifferComplete
import com.rt.b2b.delivery.data.remote.dto.payment.PayLaterAuditParams
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPayLaterAuditSource(
    private val repository: DeliveryRepository
) {
    fun observeAudit(
        orderNos: String?,
        difference: DifferComplete?,
    ): Flow<Any?> = flow {
        val params = PayLaterAuditParams(
            DeliveryModules.getUserUseCases().getUname(),
            orderNos,
            difference?.let { mutableListOf(it) },
        )
        val resp = repository.payLaterAudit(params)
        emit(resp)
    }
}
