/*
 * Wraps a pay query over a day range for the current user in a cold Flow. It builds one request
 * body at collection time and emits the single repository response.
 */
package com.rt.b2b.delivery.domain.usecase.business

import api.facade.DeliveryRepository
import delivery.model.business.QueryPayModel
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.business.QueryPayParam
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetQueryPaySource (
    private val repository: DeliveryRepository,
){
    fun queryPay(
        startDay:String,
        endDay:String
    ):Flow<BDResponse<QueryPayModel>>{
        return flow {
            // The user name is looked up inside the flow, so it reflects whoever is signed in when
            // collection starts.
            val body = QueryPayParam(
                endDay = endDay,
                startDay = startDay,
                uname = DeliveryModules.getUserUseCases().getUname()
            )
            val broad = repository.queryPay(body)
            emit(broad)
        }
    }


}
