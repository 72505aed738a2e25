/*
 * Wraps a performance query over a day range in a cold Flow. The start and end days and the
 * current user name form the request body, and the one response from the repository is emitted.
 */
package com.rt.b2b.delivery.domain.usecase.business

import api.facade.DeliveryRepository
import delivery.model.business.PerformanceQueryModel
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.business.QueryPerformanceParam
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetQueryPerformanceSource (
    private val repository: DeliveryRepository,
){
    fun queryPerformance(
        startDay:String,
        endDay:String
    ):Flow<BDResponse<PerformanceQueryModel>>{
        return flow {
            // The body is built anew on each collection, so each collection also reads the user
            // name again.
            val body = QueryPerformanceParam(
                endDay = endDay,
                startDay = startDay,
                uname = DeliveryModules.getUserUseCases().getUname()
            )
            val broad = repository.queryPerformance(body)
            emit(broad)
        }
    }


}
