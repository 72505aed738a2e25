package com.rt.b2b.delivery.domain.usecase.home

import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.home.PickUpCodeParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import api.facade.DeliveryRepository
import user.getUserUseCases

class GetPickUpCodeSource(
  private val repository: DeliveryRepository,
) {
  fun fetchPickUpCode(): Flow<BDResponse> = flow {
    // workId is read when the flow is collected, not when fetchPickUpCode is called.
    val response = repository.fetchPickUpCode(PickUpCodeParams(getUserUseCases().getWorkId()))
    emit(response)
  }
}
