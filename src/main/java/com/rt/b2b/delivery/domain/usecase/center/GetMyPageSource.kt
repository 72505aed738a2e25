/*
 * Loads the current user's personal-page data as a cold Flow that emits one repository response
 * per collection.
 */
package com.rt.b2b.delivery.domain.usecase.center

import api.facade.DeliveryRepository
import model.center.MyPageBeanDomainModel
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.center.MyPageBeanParam
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock

class GetMyPageSource(private val repository: DeliveryRepository) {

    fun getMyPage(): Flow<BDResponse<MyPageBeanDomainModel>> = flow {
        // Sends the user name together with the current time in epoch milliseconds as a string.
        // The time is taken at collection time, so two collections send different values.
        val myPageBeanParam = MyPageBeanParam(
            DeliveryModules.getUserUseCases().getUname(),
            Clock.System.now().toEpochMilliseconds().toString()
        )
        val result = repository.fetchMyPage(myPageBeanParam)
        emit(result)
    }
}
