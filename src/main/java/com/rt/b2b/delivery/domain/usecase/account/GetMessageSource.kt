package com.rt.b2b.delivery.domain.usecase.account

import api.facade.DeliveryRepository
import session.SessionManager
import com.rt.b2b.delivery.data.remote.dto.account.MessageParam
import kotlinx.coroutines.flow.flow

class GetMessageSource(private val repository: DeliveryRepository) {
    operator fun invoke() = flow {
        // The phone is read from the session when the flow is collected, not when invoke() is
        // called.
        val param = MessageParam(SessionManager.getInstance().getPhone())
        val res = repository.sendMessage(param)
        emit(res)
    }
}
