package com.rt.b2b.delivery.domain.usecase.manager

import api.facade.DeliveryRepository
import delivery.manager.model.DifferEntryDomainModel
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
    ): Flow<BDResponse<DifferEntryDomainModel>> = flow {
        // keywords are sent as given. All three fields may be null, and no user
        // number is added, unlike the search and detail sources.
        val params = DifferenceEntryBeanParam(
            isOriginally = isOriginally,
            orderNo = orderNo,
            keywords = keywords
        )

        emit(repository.submitDifferenceEntry(params))
    }

}
