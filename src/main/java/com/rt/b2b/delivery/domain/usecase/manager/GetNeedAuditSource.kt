package com.rt.b2b.delivery.domain.usecase.manager

import common.DeliveryModules
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.manager.OrderIsNeedAuditParam
import api.facade.DeliveryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetNeedAuditSource(
    private val repository: DeliveryRepository
) {
    fun fetchNeedAudit(orderNos:String): Flow<BDResponse> {
        return flow {
            // Read inside the flow, so each collect uses the user id current at that moment;
            // orderNos is sent unchanged as ids.
            val userId = DeliveryModules.getInstance().getUserId()
            val bean = OrderIsNeedAuditParam(
                userId = userId,
                ids = orderNos
            )
            emit(repository.checkOrderNeedAudit(bean))
        }
    }
}
