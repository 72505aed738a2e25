/*
 * Wraps a business query for the current user in a cold Flow. The query type and the user name are
 * packed into a request body, and the single repository response is emitted.
 */
package com.rt.b2b.delivery.domain.usecase.business

import api.facade.DeliveryRepository
import delivery.model.business.BusinessQueryModel
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.business.QueryBusinessBeanParam
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetQueryBusinessSource(
    private val repository: DeliveryRepository,
) {
    fun queryBusiness(
        type: String
    ): Flow<BDResponse<BusinessQueryModel>> {
        return flow {
            // The user name is read when the flow is collected, not when queryBusiness is called,
            // so a later collection picks up a changed user.
            val body = QueryBusinessBeanParam(
                uname = DeliveryModules.getUserUseCases().getUname(),
                type = type
            )
            val broad = repository.queryBusinessBean(body)
            emit(broad)
        }
    }
}
