package com.rt.b2b.delivery.domain.usecase.manager

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.manager.DeliveryDetailBeanParam
import di.DeliveryModules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 配送 -- 配送管理－－配送单详情
 */
class GetDeliveryDetailSource(
    private val repository: DeliveryRepository
) {

    /**
     * Cold flow: nothing is read or sent until it is collected, and each collection sends a new
     * request.
     */
    operator fun invoke(
        pageNo : String,
        detailType : String?,
        orderNo: String?,
        stationNo: String?,
        keywords: String?
    ): Flow<BDResponse> = flow {
        // Null filters become empty strings, and keywords fill the receiver phone field. Page size
        // stays 10.
        val params = DeliveryDetailBeanParam(
            billType = detailType?:"",
            userNo = DeliveryModules.getUserUseCases().getUserNo(),
            stationNo = stationNo?:"",
            orderNo = orderNo?:"",
            orderReceiverPhoneNo = keywords?:"",
            pageNo = pageNo,
            pageSize = "10"

        )

        emit(repository.fetchDeliveryDetail(params))
    }

}
