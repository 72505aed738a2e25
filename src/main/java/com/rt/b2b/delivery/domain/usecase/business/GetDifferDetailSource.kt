/*
 * Wraps one repository request for a difference's detail page in a cold Flow. The difference
 * number and paging values are packed into a request body, and the one response is emitted.
 */
package com.rt.b2b.delivery.domain.usecase.business

import api.facade.DeliveryRepository
import delivery.model.business.DifferDetailModel
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.business.DifferDetailParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetDifferDetailSource (
    private val repository: DeliveryRepository,
){
    fun fetchDifferDetail(
        differenceNo:String,
        pageNo:String,
        pageSize:String
    ):Flow<BDResponse<DifferDetailModel>>{
        // Nothing is sent until the flow is collected, and each collection sends a new request; a
        // failure in the repository call reaches the collector as an exception.
        return flow {
            val body = DifferDetailParam(
                pageNo = pageNo,
                pageSize = pageSize,
                differenceNo = differenceNo
            )
            val broad = repository.fetchDifferDetail(body)
            emit(broad)
        }
    }


}
