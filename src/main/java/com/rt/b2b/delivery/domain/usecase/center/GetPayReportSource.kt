/*
 * Loads the current user's payment report as a cold Flow. Each collection reads the user name,
 * sends it and emits the single response.
 */
package com.rt.b2b.delivery.domain.usecase.center

import api.facade.DeliveryRepository
import model.center.PayReportBeanDomainModel
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.center.PayReportBeanParam
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPayReportSource(private val repository: DeliveryRepository) {

    fun getPayReport(): Flow<BDResponse<PayReportBeanDomainModel>> = flow {
        // The user name is the only request field, so there is no paging or date range.
        val payReportBeanParam = PayReportBeanParam(DeliveryModules.getUserUseCases().getUname())
        val result = repository.fetchPayReport(payReportBeanParam)
        emit(result)
    }
}
