package com.rt.b2b.delivery.domain.usecase.sendback

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.sendback.UploadRefundStateParams
import com.rt.b2b.delivery.data.remote.dto.sendback.UploadRefundStateParamsOrderItem
import module.DeliveryModules
import kotlinx.coroutines.flow.flow

class GetUploadRefundStateSource(val repository: DeliveryRepository) {

    operator fun invoke(
        orders: String?
    ) = flow {
        val params = UploadRefundStateParams(
            DeliveryModules.getUserUseCases().getUserId(),
            orderItem = orders?.run {
                split(",").map {
                    UploadRefundStateParamsOrderItem(it, 4)
                }.toMutableList()
            } ?: mutableListOf()
        )
        repository.uploadRefundState(params).run(this::emit)
    }
}
