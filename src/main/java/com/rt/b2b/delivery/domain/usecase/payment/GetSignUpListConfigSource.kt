/*
 * Builds a sign-up list request and emits the repository's reply through a cold flow, so the user
 * name is read and the fetch repeats on every collection.
 */
package com.rt.b2b.delivery.domain.usecase.payment

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.payment.DifferComplete
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListParams
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.flow

class GetSignUpListConfigSource(private val repository: DeliveryRepository) {

    operator fun invoke(
        stationNo: String?,
        orderNos: String?,
        difference: DifferComplete?,
    ) = flow {
        // A non-null difference becomes a one-item list; null stays null.
        val params = SignUpListParams(
            uname = DeliveryModules.getUserUseCases().getUname(),
            stationNo = stationNo,
            orderNos = orderNos,
            differenceList = difference?.run { mutableListOf(this) },
        )
        val resp = repository.fetchSignUpList(params)
        emit(resp)
    }
}
