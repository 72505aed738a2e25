/*
 * Wraps one repository call for a page of manager data in a cold Flow, so each collect builds a
 * fresh request from the caller's page, tab and keywords plus the current uname, then emits the
 * single response.
 */
package com.rt.b2b.delivery.domain.usecase.manager

import app.di2.DeliveryModules
import delivery.manager.model.ManagerBeanDomainModel
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.manager.ManagerBeanParam
import api.facade.DeliveryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetManagerPageSource(
    private val repository: DeliveryRepository
) {
    fun fetchManagerPages(
        pageNo: String, tabType: String, keywords: String
    ): Flow<BDResponse<ManagerBeanDomainModel>> {
        return flow {
            val bean = ManagerBeanParam(
                pageNo = pageNo,
                pageSize = "10",
                tabType = tabType,
                uname = DeliveryModules.getUserUseCases().getUname(),
                keywords = keywords
            )
            emit(repository.fetchManagerBean(bean))
        }
    }
}
