/*
 * Builds a cold flow that, on collection, queries pay-later audit results for the given order and
 * batch numbers under the current user's uname and emits one PayLaterAuditHolder around the
 * response body.
 */
package com.rt.b2b.delivery.domain.usecase.payment

import api.facade.DeliveryRepository
import app.payment.PayLaterAuditHolder
import com.rt.b2b.delivery.data.remote.dto.payment.QueryPayLaterAuditResultDTO
import com.rt.b2b.delivery.data.remote.dto.payment.QueryPayLaterAuditResultParams
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.flow

class GetQueryPayLaterAuditResultSource(private val repository: DeliveryRepository) {
    operator fun invoke(orderNos: String?, batchNo: String?) = flow {
        val userId = DeliveryModules.getUserUseCases().getUname()
        val params = QueryPayLaterAuditResultParams(userId, orderNos, batchNo)
        val response = repository.queryPayLaterAuditResult(params)
        // Throws inside the flow if the body is null or another type, so collectors get an
        // exception, not an emission.
        emit(PayLaterAuditHolder(response.body as QueryPayLaterAuditResultDTO))
    }
}
