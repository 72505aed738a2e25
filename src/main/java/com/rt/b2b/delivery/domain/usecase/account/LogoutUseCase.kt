/*
 * Calls the repository logout when the flow is collected and emits the response body unchanged,
 * which may be null.
 */
package com.rt.b2b.delivery.domain.usecase.account

import api.facade.DeliveryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LogoutUseCase(private val repository: DeliveryRepository) {
    operator fun invoke(): Flow<Any?> = flow {
        val data = repository.logout()
        emit(data.body)
    }
}
