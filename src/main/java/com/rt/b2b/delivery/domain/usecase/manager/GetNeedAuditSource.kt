package com.rt.b2b.delivery.domain.usecase.manager

import app.di2.DeliveryModules
import delivery.manager.model.NeedAuditResultModel
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.manager.OrderIsNeedAuditParam
import api.facade.DeliveryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetNeedAuditSource(
    private val repository: DeliveryRepository
) {
    fun fetchNeedAudit(orderNos:String): Flow<BDResponse<NeedAuditResultModel>> {
        return flow {
            // Read inside the flow, so each collect uses the user id current at that moment;
            // orderNos is sent unchanged.
            val userId = DeliveryModules.getUserUseCases().getUname()
            val bean = OrderIsNeedAuditParam(
                uname = userId,
                orderNos = orderNos
            )
            emit(repository.checkOrderNeedAudit(bean))
        }
    }
}
