/*
 * Builds a cold flow that, on each collection, pairs the caller's tail list with the current
 * user's uname and emits the single wipePayTail result from the repository.
 */
package com.rt.b2b.delivery.domain.usecase.payment

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.payment.PayWipeTailParams
import com.rt.b2b.delivery.data.remote.dto.payment.PayWipeTailParamsItem
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.flow

class GetPayWipeTailSource(private val repository: DeliveryRepository) {
    operator fun invoke(tailList: List<PayWipeTailParamsItem>?) = flow {
        // Read when the flow is collected, not when invoke is called.
        val userId: String = DeliveryModules.getUserUseCases().getUname()
        emit(
            repository.wipePayTail(PayWipeTailParams(tailList, userId))
        )
    }
}
