/*
 * Sends the current user's position to the repository and emits the server's reply once for each
 * collection of the returned Flow.
 */
package com.rt.b2b.delivery.domain.usecase.home

import com.rt.b2b.delivery.data.remote.dto.manager.UploadPositionDTO
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.manager.UploadPositionParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import api.facade.DeliveryRepository
import app.di2.DeliveryModules

class GetUploadPositionSource(
  private val repository: DeliveryRepository,
) {
  fun fetchUploadPosition(latitude: String, longitude: String): Flow<BDResponse<UploadPositionDTO>> = flow {
    // The user name is sent as staffCode.
    val workId = DeliveryModules.getUserUseCases().getUname()
    // The upload time is taken at collection time, in epoch milliseconds as text. The coordinates
    // are passed on unchanged as the caller's strings.
    val timeStamp = Clock.System.now().toEpochMilliseconds().toString()

    val response =
      repository.uploadPosition(
        UploadPositionParam(
          staffCode = workId,
          longitude = longitude,
          latitude = latitude,
          uploadTime = timeStamp,
        )
      )
    emit(response)
  }
}
