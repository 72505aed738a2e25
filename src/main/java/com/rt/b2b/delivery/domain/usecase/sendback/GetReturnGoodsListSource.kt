/*
 * Fetches one page of the user's return-goods list and emits the full repository response each
 * time the flow is collected.
 */
package com.rt.b2b.delivery.domain.usecase.sendback

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.sendback.ReturnGoodsListParams
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.flow

class GetReturnGoodsListSource(
    private val repository: DeliveryRepository
) {
    operator fun invoke(pageNo: Int) = flow {
        // Page size is fixed at 10.
        val params = ReturnGoodsListParams(uname = DeliveryModules.getUserUseCases().getUname(), pageNo = pageNo, pageSize = 10)
        emit(repository.fetchReturnGoodsList(params))
    }
}
