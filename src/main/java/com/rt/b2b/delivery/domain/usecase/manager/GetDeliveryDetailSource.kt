/*
 * Builds the paged request for one delivery order's detail list and passes it to the repository,
 * wrapping the single reply in a cold Flow.
 */
package com.rt.b2b.delivery.domain.usecase.manager

import api.facade.DeliveryRepository
import delivery.manager.model.DeliveryDetailDomainModel
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.manager.DeliveryDetailBeanParam
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 配送 -- 配送管理－－配送单详情
 */
class GetDeliveryDetailSource(
    private val repository: DeliveryRepository
) {

    /**
     * Nothing runs until the returned Flow is collected; each collection reads the current user
     * name from DeliveryModules again and calls the repository again.
     */
    operator fun invoke(
        pageNo : String,
        detailType : String?,
        orderNo: String?,
        stationNo: String?,
        keywords: String?
    ): Flow<BDResponse<DeliveryDetailDomainModel>> = flow {
        // Null filters become empty strings, and keywords are sent as given. Page size
        // stays 10.
        val params = DeliveryDetailBeanParam(
            detailType = detailType?:"",
            uname = DeliveryModules.getUserUseCases().getUname(),
            stationNo = stationNo?:"",
            orderNo = orderNo?:"",
            keywords = keywords?:"",
            pageNo = pageNo,
            pageSize = "10"

        )

        // Exactly one value is emitted per collection; an exception from the repository reaches
        // the collector instead.
        emit(repository.fetchDeliveryDetail(params))
    }

}
