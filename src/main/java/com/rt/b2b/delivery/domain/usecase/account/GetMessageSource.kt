package com.rt.b2b.delivery.domain.usecase.account

import api.facade.DeliveryRepository
import app.di2.DeliveryModules
import com.rt.b2b.delivery.data.remote.dto.account.MessageParam
import kotlinx.coroutines.flow.flow

class GetMessageSource(private val repository: DeliveryRepository) {
    operator fun invoke() = flow {
        // The user name is read from the session when the flow is collected, not when invoke() is
        // called.
        val param = MessageParam(DeliveryModules.getUserUseCases().getUname())
        val res = repository.sendMessage(param)
        emit(res)
    }
}
