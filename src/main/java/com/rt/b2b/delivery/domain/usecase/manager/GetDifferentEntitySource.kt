package com.rt.b2b.delivery.domain.usecase.manager

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.manager.DifferenceEntryBeanParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 配送 -- 异差单录入
 */
class GetDifferentEntitySource(
    private val repository: DeliveryRepository
) {

    operator fun invoke(
        isOriginally: String?,
        keywords: String?,
        orderNo: String?
    ): Flow<BDResponse> = flow {
        // keywords are sent as the difference reason. All three fields may be null, and no user
        // number is added, unlike the search and detail sources.
        val params = DifferenceEntryBeanParam(
            isOriginally = isOriginally,
            orderNo = orderNo,
            differenceReason = keywords
        )

        emit(repository.submitDifferenceEntry(params))
    }

}
