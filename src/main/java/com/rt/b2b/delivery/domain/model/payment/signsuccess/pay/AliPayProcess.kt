/*
 * Fetches scan data for the station, the selected orders and the current difference through
 * loadConfigFlow, and through getPreloadFlow polls the payment state of the current sign-up's pay
 * number. Both sources default to the ones the domain model holds. The inherited processing flag
 * controls the poll loop, and clearing it ends polling once the current round finishes.
 */
package com.rt.b2b.delivery.domain.model.payment.signsuccess.pay

import cafe.adriel.voyager.navigator.Navigator
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.domain.model.payment.signsuccess.SignSuccessDomainModel
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.payment.GetPayScanSource
import com.rt.b2b.delivery.domain.usecase.payment.GetPayStateSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

class AliPayProcess(
    private val pageDM: SignSuccessDomainModel,
    private val getPayScanSource: GetPayScanSource = pageDM.payScanSource,
    private val getPayStateSource: GetPayStateSource = pageDM.payStateSource
) : PayProcess(false) {

    override fun loadConfigFlow() =
        getPayScanSource.observeScan(
            0,
            pageDM.stationNo,
            pageDM.selectedOrderNos,
            pageDM.currentDifference
        )

    override fun performPayAction(scope: CoroutineScope, navigator: Navigator) {

    }

    override fun getPreloadFlow(): Flow<Boolean> {
        return checkPayResult()
    }

    // Polls the payment state every few seconds until it is settled or the time runs out
    private fun checkPayResult() = channelFlow {
        // Set before the loop, since the loop condition reads processing and would otherwise
        // exit at once.
        processing = true
        // Rounds run while totalTime is 120, 117, …, 0, so there are at most 41 state requests,
        // each after a 3-second delay.
        var totalTime = 120
        val loopStep = 3
        while (
            totalTime >= 0
            && processing
        ) {
            delay(loopStep * 1000L)
            // collectLatest suspends until the state flow completes, so each request finishes
            // before the time is reduced.
            getPayStateSource.observeState(
                1,
                pageDM.currentSignUpList?.payNo
            ).asResult().collectLatest {
                // Non-success results are ignored, and polling goes on.
                when (it) {
                    is UiResult.SuccessResult ->
                        when (it.data.payState?.payState) {
                            // Shows the message, or an empty string, then emits true and stops
                            // polling.
                            1 -> {
                                SnackbarMessenger.showMessage(it.data.payState?.payMsg ?: "")
                                send(true)
                                processing = false
                            }

                            // Stops polling without emitting, so the flow completes with no value;
                            // other states keep polling.
                            0 -> {
                                SnackbarMessenger.showMessage(it.data.payState?.payMsg ?: "")
                                processing = false
                            }

                            else -> {}
                        }

                    else -> {}
                }
            }
            totalTime -= loopStep
            if (totalTime < 0) {
                processing = false
            }
        }
    }
}
