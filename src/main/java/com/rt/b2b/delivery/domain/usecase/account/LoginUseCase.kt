/*
 * Logs in through the repository inside a cold flow, so the request runs only when the flow is
 * collected.
 */
package com.rt.b2b.delivery.domain.usecase.account

import api.facade.DeliveryRepository
import app.session.LoginState
import com.rt.b2b.delivery.data.remote.dto.account.LoginDTO
import com.rt.b2b.delivery.data.remote.dto.account.LoginParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginUseCase(private val repository: DeliveryRepository) {
    operator fun invoke(name:String,password:String): Flow<LoginState?> = flow {
        val param = LoginParam(name,password)
        val data = repository.login(param)
        // A null body emits null rather than a LoginState; a non-null body of another type fails
        // the cast.
        emit((data.body as LoginDTO?)?.let { LoginState(it) })
    }
}
