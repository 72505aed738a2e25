/*
 * Wraps a paged search of delivery orders, filtered by tab type and keywords, in a cold Flow that
 * emits one repository reply per collection.
 */
package com.rt.b2b.delivery.domain.usecase.manager

import api.facade.DeliveryRepository
import delivery.manager.model.ManagerBeanDomainModel
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.manager.ManagerBeanParam
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 配送 -- 配送管理－－配送单搜索
 */
class GetDeliverySearchSource(
    private val repository: DeliveryRepository
) {

    operator fun invoke(
        pageNo: String,
        tabType: String,
        keywords: String
    ): Flow<BDResponse<ManagerBeanDomainModel>> = flow {
        // Built only when the Flow is collected, so it uses the user name current at that moment;
        // page size is fixed at 10, and the non-null inputs pass through unchanged.
        val params = ManagerBeanParam(
            pageNo = pageNo,
            pageSize = "10",
            tabType = tabType,
            uname= DeliveryModules.getUserUseCases().getUname(),
            keywords = keywords
        )

        emit(repository.fetchManagerInfo(params))
    }

}
