package com.rt.b2b.delivery.domain.usecase.payment

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.payment.DifferComplete
import com.rt.b2b.delivery.data.remote.dto.payment.PayScanParams
import modules.DeliveryModules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPayScanSource(
    private val repository: DeliveryRepository
) {
    companion object

    /**
     * Each collection sends a new scan request.
     */
    fun observeScan(
        payType: Int,
        stationNo: String?,
        orderNos: String?,
        difference: DifferComplete?,
    ): Flow<Any?> = flow {
        val params = PayScanParams(
            DeliveryModules.getUserUseCases().getUserId(),
            stationNo,
            orderNos,
            payType,
            difference?.let { mutableListOf(it) },
        )
        val resp = repository.scanPay(params)
        emit(resp)
    }
}
