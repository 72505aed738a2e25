/*
 * Submits a validation request that carries only a name and emits the response body from a cold
 * flow, so each collection sends another request.
 */
package com.rt.b2b.delivery.domain.usecase.account

import com.rt.b2b.delivery.data.remote.dto.account.ValidateInfoParam
import kotlinx.coroutines.flow.flow
import api.facade.DeliveryRepository

/**
 * @Description: 账号相关，领域层
 */
class VerifyNameUseCase(
    private val repository: DeliveryRepository
) {
    /**
     * 实名认证
     */
    fun verifyName(name: String) = flow {
        emit(repository.validateInfo(ValidateInfoParam("1", name)).body)
    }
}
