/*
 * Fetches the current user's pick-up code through the repository inside a cold Flow that emits one
 * response.
 */
package com.rt.b2b.delivery.domain.usecase.home

import com.rt.b2b.delivery.data.remote.dto.home.PickUpCodeDTO
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.home.PickUpCodeParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import api.facade.DeliveryRepository
import app.di2.DeliveryModules

class GetPickUpCodeSource(
  private val repository: DeliveryRepository,
) {
  fun fetchPickUpCode(): Flow<BDResponse<PickUpCodeDTO>> = flow {
    // The user name is read at collection time, so each collection queries whichever user is
    // current then.
    val response = repository.fetchPickUpCode(PickUpCodeParams(DeliveryModules.getUserUseCases().getUname()))
    emit(response)
  }
}
