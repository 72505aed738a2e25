/*
 * Turns a comma-separated order string into per-order items and uploads them as a payment state
 * update, emitting the response body on collection.
 */
package com.rt.b2b.delivery.domain.usecase.payment

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.payment.UploadStateParams
import com.rt.b2b.delivery.data.remote.dto.payment.UploadStateSignItem
import app.di2.DeliveryModules
import util.SignStamp
import kotlinx.coroutines.flow.flow

class GetUploadStateSource(private val repository: DeliveryRepository) {

    // One stamp per order, used for both stamp fields of the item
    private fun splitOrderItems(orderNos: String?) =
        orderNos?.split(",")?.map {
            // Taken inside the map, so "A,B" gives two items with separately read stamps; a null
            // string gives a null order list.
            val stamp = SignStamp.current()
            UploadStateSignItem(it, 3, stamp, stamp)
        }

    operator fun invoke(orderNos: String?) = flow {
        val params = UploadStateParams(
            DeliveryModules.getUserUseCases().getUname(),
            orderList = splitOrderItems(orderNos)
        )
        emit(repository.uploadPayState(params).body)
    }
}
