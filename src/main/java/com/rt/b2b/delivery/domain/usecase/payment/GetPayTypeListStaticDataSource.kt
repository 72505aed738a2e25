/*
 * Fetches the static configuration for the current user, picks the entry whose data type is 1 and
 * caches its pay-type list in a field. Later collections of the same instance reuse that field
 * unless a refresh is forced.
 */
package com.rt.b2b.delivery.domain.usecase.payment

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.payment.StaticDataConfigParams
import com.rt.b2b.delivery.data.remote.dto.payment.StaticItemData
import app.di2.DeliveryModules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPayTypeListStaticDataSource(
    private val repository: DeliveryRepository
) {
    var payTypeList: List<StaticItemData>? = null

    fun observePayTypes(forceRequest: Boolean): Flow<List<StaticItemData>?> = flow {
        // Reuse the cached list unless a refresh is forced or nothing is cached yet
        if (forceRequest || payTypeList.isNullOrEmpty()) {
            val params = StaticDataConfigParams(
                DeliveryModules.getUserUseCases().getUname(),
            )
            val resp = repository.fetchStaticDataConfig(params)
            // A failed response or an empty dataInfos leaves the old cache untouched, and that old
            // value is what gets emitted.
            if (resp.isSuccess()) {
                val infos = resp.body?.dataInfos
                if (!infos.isNullOrEmpty()) {
                    val target = infos.firstOrNull { it.dataType == 1 }
                    // If no entry has type 1, the cache becomes null, so the next collection
                    // fetches again.
                    payTypeList = target?.dataList
                }
            }
        }
        emit(payTypeList)
    }
}
