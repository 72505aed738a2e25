package com.rt.b2b.delivery.domain.usecase.payment

import common.DeliveryModules
import com.rt.b2b.delivery.data.remote.dto.payment.OrderPayParams
import api.facade.DeliveryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOrderPaySource(
    private val repository: DeliveryRepository
) {
    /**
     * Emits the payOrder result typed Any?, so collectors must check and cast it. Every collect
     * sends a fresh payment request.
     */
    fun payOrders(
        orderNos: String,
        payAmount: String,
        payNo: String,
        qrCode: String
    ): Flow<Any?> {
        return flow {
            val params = OrderPayParams(
                userId = DeliveryModules.getInstance().getUserId(),
                payMethod = 2,
                orderNos = orderNos,
                payAmount = payAmount,
                payNo = payNo,
                qrCode = qrCode
            )
            emit(repository.payOrder(params))
        }
    }
}
