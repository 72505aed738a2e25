/*
 * Fetches static configuration data for the current user through the repository, as a cold Flow
 * that takes no caller input and emits one reply per collection.
 */
package com.rt.b2b.delivery.domain.usecase.manager

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.payment.StaticDataConfigDTO
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.payment.StaticDataConfigParams
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 配置/字典数据接口－－异差原因
 */
class GetDifferentConfigSource(
    private val repository: DeliveryRepository
){

    operator fun invoke(): Flow<BDResponse<StaticDataConfigDTO>> = flow {
        // The user name fills the courierCode field here, not a uname field as in the other
        // sources.
        val params = StaticDataConfigParams(
            courierCode = DeliveryModules.getUserUseCases().getUname(),
        )

        emit(repository.fetchStaticDataConfig(params))

    }

}
