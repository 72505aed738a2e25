/*
 * Fetches one page of return-goods records for the current user as a cold Flow. Each time the flow
 * is collected, it builds the request and emits the repository's single response.
 */
package com.rt.b2b.delivery.domain.usecase.business

import api.facade.DeliveryRepository
import delivery.model.business.ReturnGoodModel
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.business.ReturnGoodsParam
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetRefundSource(private val repository: DeliveryRepository) {

    fun getRefundPage(
        refundNo: String,
        startDay: String,
        endDay: String,
        pageNo: String,
        pageSize: String
    ): Flow<BDResponse<ReturnGoodModel>> = flow {
        // Runs when the flow is collected, not when getRefundPage is called, so the user name is
        // read fresh on every collection.
        val userId = DeliveryModules.getUserUseCases().getUname()
        val refundParam = ReturnGoodsParam(pageNo, pageSize, refundNo, endDay, startDay, userId)
        val result = repository.returnGoods(refundParam)
        emit(result)
    }
}
