/*
 * Exposes the repository's startup-data request as a cold Flow that sends no parameters and emits
 * one response each time it is collected.
 */
package com.rt.b2b.delivery.domain.usecase.home

import com.rt.b2b.delivery.data.remote.dto.manager.LatestAppMessageDTO
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import api.facade.DeliveryRepository

class GetLatestAppMessage(
  private val repository: DeliveryRepository,
) {

  fun fetchLatestAppMessage(): Flow<BDResponse<LatestAppMessageDTO>> = flow {
    val result = repository.fetchStartupData()
    emit(result)
  }
}
