/*
 * Uploads a refund state for comma-separated order numbers inside a cold flow and emits the full
 * repository response.
 */
package com.rt.b2b.delivery.domain.usecase.sendback

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.sendback.UploadRefundStateParams
import com.rt.b2b.delivery.data.remote.dto.sendback.UploadRefundStateParamsOrderItem
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.flow

class GetUploadRefundStateSource(val repository: DeliveryRepository) {

    operator fun invoke(
        orders: String?
    ) = flow {
        val params = UploadRefundStateParams(
            DeliveryModules.getUserUseCases().getUname(),
            orderList = orders?.run {
                split(",").map {
                    UploadRefundStateParamsOrderItem(it, 4)
                }.toMutableList()
            } ?: mutableListOf()
        )
        emit(repository.uploadRefundState(params))
    }
}
