/*
 * Submits a payment for the given orders through the repository inside a cold Flow. The request
 * pairs the caller's order numbers, amount, pay number and QR code with the current uname as
 * operator and a fixed pay type.
 */
package com.rt.b2b.delivery.domain.usecase.payment

import app.di2.DeliveryModules
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.payment.OrderPayParams
import com.rt.b2b.delivery.data.remote.dto.payment.OrderPayWechatDTO
import api.facade.DeliveryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOrderPaySource(
    private val repository: DeliveryRepository
) {
    /**
     * Emits the payOrder response. Every collect sends a fresh payment request.
     */
    fun payOrders(
        orderNos: String,
        payAmount: String,
        payNo: String,
        qrCode: String
    ): Flow<BDResponse<OrderPayWechatDTO>> {
        return flow {
            // payType is always 2 here, the same literal GetOrderPayResultSource sends when it
            // fetches the result.
            val params = OrderPayParams(
                operator = DeliveryModules.getUserUseCases().getUname(),
                payType = 2,
                orderNos = orderNos,
                payAmount = payAmount,
                payNo = payNo,
                qrCode = qrCode
            )
            emit(repository.payOrder(params))
        }
    }
}
