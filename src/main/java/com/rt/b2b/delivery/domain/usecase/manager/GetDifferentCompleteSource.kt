/*
 * Sends an order number, the current user name and a list of goods to the repository's
 * completeDifference call, emitting its reply once per collection of a cold Flow.
 */
package com.rt.b2b.delivery.domain.usecase.manager

import api.facade.DeliveryRepository
import delivery.manager.model.DifferCompleteDomainModel
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.manager.DifferenceCompleteParam
import com.rt.b2b.delivery.data.remote.dto.payment.GoodItem
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 配送 -- 异差单完成
 */
class GetDifferentCompleteSource(
    private val repository: DeliveryRepository,
) {

    operator fun invoke(orderNo: String?, orderGoods: List<GoodItem>): Flow<BDResponse<DifferCompleteDomainModel>> = flow {
        // orderNo goes through even when null, unlike the detail source, which turns nulls into
        // empty strings; orderGoods is passed as given, including an empty list.
        val params = DifferenceCompleteParam(
            orderNo = orderNo,
            uname = DeliveryModules.getUserUseCases().getUname(),
            orderGoods = orderGoods
        )

        emit(repository.completeDifference(params))

    }

}
