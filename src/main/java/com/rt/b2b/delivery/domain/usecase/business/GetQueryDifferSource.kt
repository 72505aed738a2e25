/*
 * Wraps a paged, date-ranged query of differences in a cold Flow. The caller's filters and paging
 * values, plus the current user name, form one request body, and the repository response is
 * emitted once.
 */
package com.rt.b2b.delivery.domain.usecase.business

import api.facade.DeliveryRepository
import delivery.model.business.QueryDifferModel
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.business.QueryDifferenceParam
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetQueryDifferSource (
    private val repository: DeliveryRepository,
){
    fun queryDiffer(
        startDay:String,
        endDay:String,
        orderNo:String,
        pageNo:String,
        pageSize:String
    ):Flow<BDResponse<QueryDifferModel>>{
        return flow {
            // All values are passed as strings exactly as given; nothing here checks the date
            // range or the paging values.
            val body = QueryDifferenceParam(
                pageNo = pageNo,
                pageSize = pageSize,
                orderNo = orderNo,
                startDay = startDay,
                endDay = endDay,
                uname = DeliveryModules.getUserUseCases().getUname()
            )
            // The request is sent on every collection, so collecting twice queries twice.
            val broad = repository.queryDifference(body)
            emit(broad)
        }
    }


}
