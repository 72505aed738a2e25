/*
 * Wraps a paged sign-order query in a cold Flow. The order number, day range and paging values
 * from the caller, plus the user name read at collection time, form one request body, and the
 * single repository response is emitted.
 */
package com.rt.b2b.delivery.domain.usecase.business

import api.facade.DeliveryRepository
import delivery.model.business.SignOrderQueryModel
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.business.SignOrderParam
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetQuerySignOrderSource (
    private val repository: DeliveryRepository,
){
    fun querySignOrder(
        orderNo:String,
        startDay:String,
        endDay:String ,
        pageNo:String ,
        pageSize:String ,
    ):Flow<BDResponse<SignOrderQueryModel>>{
        return flow {
            val body = SignOrderParam(
               orderNo= orderNo,
               startDay= startDay,
               endDay = endDay,
               pageNo = pageNo,
               pageSize = pageSize,
               uname = DeliveryModules.getUserUseCases().getUname()
            )
            // Any exception from the repository call ends the flow without an emission and is
            // rethrown to the collector.
            val broad = repository.signOrder(body)
            emit(broad)
        }
    }


}
