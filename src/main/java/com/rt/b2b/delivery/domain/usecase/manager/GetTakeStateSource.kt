/*
 * Uploads a manager's take state for a list of orders through the repository, wrapped in a cold
 * Flow that emits the single response once per collect.
 */
package com.rt.b2b.delivery.domain.usecase.manager

import app.di2.DeliveryModules
import delivery.manager.model.ManagerTakeResultModel
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.manager.ManagerTakeItemParam
import com.rt.b2b.delivery.data.remote.dto.manager.ManagerUploadStateParam
import api.facade.DeliveryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTakeStateSource(
    private val repository: DeliveryRepository
) {
    fun fetchTakeState(orderList: List<ManagerTakeItemParam>): Flow<BDResponse<ManagerTakeResultModel>> {
        return flow {
            // The operator uname is read at collect time, and orderList is copied into a new
            // mutable list, so later changes to the caller's list do not touch the sent params.
            val paramBean = ManagerUploadStateParam(
                operator = DeliveryModules.getUserUseCases().getUname(),
                orderList = orderList.toMutableList()
            )
            emit(repository.uploadManagerState(paramBean))
        }
    }
}
