/*
 * Checks the given orders through the repository in a cold Flow that emits one checkOrder response
 * per collect; unlike the other sources here, it sends no user name.
 */
package com.rt.b2b.delivery.domain.usecase.payment

import com.rt.b2b.delivery.data.remote.dto.payment.OrderIsCheckDTO
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.payment.OrderIsCheckParams
import api.facade.DeliveryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOrderIsCheckSource(
    private val repository: DeliveryRepository
){
    fun checkOrderIsChecked(orderNos: String?):Flow<BDResponse<OrderIsCheckDTO>>{
        return flow {
            // orderNos is nullable and is passed on unchanged, so a null reaches the params as
            // null.
            val orderCheckParam = OrderIsCheckParams(
                orderNos = orderNos
            )
            emit(repository.checkOrder(orderCheckParam))
        }
    }
}
