/*
 * Uploads image bytes under a name through the repository and emits the response body from a cold
 * flow, so each collection triggers another upload.
 */
package com.rt.b2b.delivery.domain.usecase.account

import com.rt.b2b.delivery.data.remote.dto.account.UploadImageParam
import kotlinx.coroutines.flow.flow
import api.facade.DeliveryRepository

/**
 * @Description: 账号相关，领域层
 */
class UploadUseCase(
    private val repository: DeliveryRepository
) {
    fun upload(name: String, byteArray: ByteArray) = flow {
        emit(repository.uploadImage(byteArray, UploadImageParam(name)).body)
    }
}
