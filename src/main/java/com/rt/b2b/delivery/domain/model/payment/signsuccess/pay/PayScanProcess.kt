/*
 * A pay process whose config flow comes from the pay scan source's observeScan rather than the
 * sign-up list source. It is built with dismissible set to false. The scan request carries the
 * page's station, selected orders and difference, which are read from pageDM on each call.
 */
package com.rt.b2b.delivery.domain.model.payment.signsuccess.pay

import cafe.adriel.voyager.navigator.Navigator
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import com.rt.b2b.delivery.domain.model.payment.signsuccess.SignSuccessDomainModel
import com.rt.b2b.delivery.domain.usecase.payment.GetPayScanSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PayScanProcess(
    private val pageDM: SignSuccessDomainModel,
    private val getPayScanSource: GetPayScanSource = pageDM.payScanSource,
) : PayProcess(dismissible = false) {

    override fun getPreloadFlow(): Flow<*>? = null

    override fun loadConfigFlow(): Flow<BDResponse<SignUpListDTO>>? {
        // payType is passed as the literal 2 and is not read from pageDM.selectedPayType.
        return getPayScanSource.observeScan(
            payType = 2,
            stationNo = pageDM.stationNo,
            orderNos = pageDM.selectedOrderNos,
            difference = pageDM.currentDifference,
        )
    }

    override fun performPayAction(scope: CoroutineScope, navigator: Navigator) {

    }

}
