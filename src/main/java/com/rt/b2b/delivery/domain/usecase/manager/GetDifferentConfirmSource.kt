/*
 * Requests a paged confirmation result for a difference number and an order through the
 * repository, emitting the reply once per collection of a cold Flow.
 */
package com.rt.b2b.delivery.domain.usecase.manager

import api.facade.DeliveryRepository
import delivery.manager.model.ConfirmDomainModel
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.manager.ConfirmBeanParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 配送 -- 异差单确认
 */
class GetDifferentConfirmSource(
    private val repository: DeliveryRepository
) {

    operator fun invoke(
        pageNo: String?,
        pageSize: String?,
        differenceNo: String?,
        orderNo: String?
    ): Flow<BDResponse<ConfirmDomainModel>> = flow {
        // Only orderNo is defaulted to an empty string; pageNo, pageSize and differenceNo stay
        // null when passed as null, and no user name is added.
        val params = ConfirmBeanParam(
            pageNo = pageNo,
            pageSize = pageSize,
            differenceNo = differenceNo,
            orderNo = orderNo ?: ""
        )

        emit(repository.confirmDelivery(params))
    }

}
