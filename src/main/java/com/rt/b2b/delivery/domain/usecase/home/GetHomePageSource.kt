/*
 * Wraps one home-page repository request in a cold Flow that emits a single response each time it
 * is collected.
 */
package com.rt.b2b.delivery.domain.usecase.home

import app.delivery.dto.HomeBeanPayload
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.home.HomeBeanParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import api.facade.DeliveryRepository
import app.di2.DeliveryModules

class GetHomePageSource(
  private val repository: DeliveryRepository,
) {

  fun fetchHomePage(): Flow<BDResponse<HomeBeanPayload>> = flow {
    // The user name and the current epoch milliseconds, as text, are read at collection time, not
    // when fetchHomePage is called.
    val result =
      repository.fetchHomeBean(
        HomeBeanParam(
          uname = DeliveryModules.getUserUseCases().getUname(),
          msgTime = Clock.System.now().toEpochMilliseconds().toString(),
        )
      )
    emit(result)
  }
}
