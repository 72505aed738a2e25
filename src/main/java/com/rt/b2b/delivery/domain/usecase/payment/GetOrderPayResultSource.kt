/*
 * Fetches the result of a payment by pay number and QR code, wrapped in a cold Flow that sends a
 * new request and emits its single response on every collect.
 */
package com.rt.b2b.delivery.domain.usecase.payment

import app.di2.DeliveryModules
import com.rt.b2b.delivery.data.remote.dto.payment.OrderPayResultDTO
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.payment.OrderPayResultParams
import api.facade.DeliveryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOrderPayResultSource(
    private val repository: DeliveryRepository
){

    fun fetchPayResult(payNo:String, qrCode:String):Flow<BDResponse<OrderPayResultDTO>>{
        return flow {
            // Arguments are positional: current uname, the literal 2, then payNo and qrCode in
            // that order.
            val payResultParams = OrderPayResultParams(DeliveryModules.getUserUseCases().getUname(),2,payNo,qrCode)
            emit(repository.fetchOrderPayResult(payResultParams))
        }
    }

}
