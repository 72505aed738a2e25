/*
 * Submits a name and a code to repository.validateInfo and emits the response body from a cold
 * flow, so each collection sends another request.
 */
package com.rt.b2b.delivery.domain.usecase.account

import com.rt.b2b.delivery.data.remote.dto.account.ValidateInfoParam
import kotlinx.coroutines.flow.flow
import api.facade.DeliveryRepository

/**
 * @Description: 账号相关，领域层
 */
class VerifyCodeUseCase(
    private val repository: DeliveryRepository
) {
    /**
     * 实名认证
     */
    fun verifyCode(name: String, code: String) = flow {
        // The literals "2" and "1" go around the name and code. VerifyNameUseCase sends "1" with
        // the name only.
        emit(
            repository.validateInfo(
                ValidateInfoParam(
                    "2",
                    name,
                    code,
                    "1"
                )
            ).body
        )
    }
}
