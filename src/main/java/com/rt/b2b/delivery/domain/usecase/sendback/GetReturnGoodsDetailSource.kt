/*
 * Requests one page of return-goods detail for a station and orders, emitting the full repository
 * response on collection.
 */
package com.rt.b2b.delivery.domain.usecase.sendback

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.sendback.ReturnGoodsDetailParams
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.flow

class GetReturnGoodsDetailSource(private val repository: DeliveryRepository) {

    operator fun invoke(
        pageIndex: Int,
        stationNo: String?,
        orderNos: String?
    ) = flow {
        // Null station or order numbers become empty strings; pages hold 10 entries and pageIndex
        // passes through unchanged.
        val params = ReturnGoodsDetailParams(
            orderNo = orderNos ?: "",
            pageNo = pageIndex,
            pageSize = 10,
            stationNo = stationNo ?: "",
            uname = DeliveryModules.getUserUseCases().getUname()
        )
        emit(repository.fetchReturnGoodsDetail(params))
    }
}
