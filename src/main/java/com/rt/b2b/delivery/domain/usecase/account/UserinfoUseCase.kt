/*
 * Sends a user-info update that carries the given name and emits the response body from a cold
 * flow. The request runs again on each collection.
 */
package com.rt.b2b.delivery.domain.usecase.account

import com.rt.b2b.delivery.data.remote.dto.account.UserInfoParam
import kotlinx.coroutines.flow.flow
import api.facade.DeliveryRepository

/**
 * @Description: 账号相关，领域层
 */
class UserinfoUseCase(
    private val repository: DeliveryRepository
) {
    fun fetchUserInfo(name: String) = flow {
        emit(repository.updateUserInfo(UserInfoParam(name)).body)
    }
}
