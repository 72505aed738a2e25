/*
 * Uploads payment records and an optional difference entry inside a cold flow, reading the user
 * name when collected.
 */
package com.rt.b2b.delivery.domain.usecase.payment

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.payment.DifferComplete
import com.rt.b2b.delivery.data.remote.dto.payment.PayOrderInfo
import com.rt.b2b.delivery.data.remote.dto.payment.UploadPayParams
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.flow

class GetUploadPaySource(private val repository: DeliveryRepository) {

    operator fun invoke(
        payList: List<PayOrderInfo>?,
        differenceInfo: DifferComplete?,
    ) = flow {
        // User name goes in positionally; a difference, if present, is wrapped in a one-item list.
        val params = UploadPayParams(
            DeliveryModules.getUserUseCases().getUname(),
            payList = payList,
            differenceList = differenceInfo?.run { mutableListOf(this) })
        val resp = repository.uploadPay(params)
        // Only the response body is emitted.
        emit(resp.body)
    }
}
