/*
 * Builds a scan-pay request from the current user name, station, order numbers, pay type and an
 * optional difference record, then calls the repository's scanPay and emits the typed response
 * unchanged. Nothing runs until the flow is collected.
 */
package com.rt.b2b.delivery.domain.usecase.payment

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.payment.DifferComplete
import com.rt.b2b.delivery.data.remote.dto.payment.PayScanParams
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPayScanSource(
    private val repository: DeliveryRepository
) {
    companion object

    fun observeScan(
        payType: Int,
        stationNo: String?,
        orderNos: String?,
        difference: DifferComplete?,
    ): Flow<BDResponse<SignUpListDTO>> = flow {
        val params = PayScanParams(
            DeliveryModules.getUserUseCases().getUname(),
            stationNo,
            orderNos,
            payType,
            difference?.let { mutableListOf(it) },
        )
        val resp = repository.scanPay(params)
        emit(resp)
    }
}
