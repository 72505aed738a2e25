/*
 * Handles the pay types whose payment is one upload call. Config comes from the sign-up list
 * source for the page's station, selected orders and difference, and there is no preload.
 * performPayAction builds one PayOrderInfo per order from pageDM's current sign-up list and
 * uploads the list. The upload flow's loading, success and error states drive pageDM.isLoading, a
 * snackbar and leaving the screen. Every input is read from the shared SignSuccessDomainModel when
 * it is needed, so the payload reflects the selection and wipe-tail data that pageDM holds when
 * the upload coroutine starts.
 */
package com.rt.b2b.delivery.domain.model.payment.signsuccess.pay

import cafe.adriel.voyager.navigator.Navigator
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.payment.PayOrderInfo
import com.rt.b2b.delivery.domain.model.payment.signsuccess.SignSuccessDomainModel
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.payment.GetSignUpListConfigSource
import com.rt.b2b.delivery.domain.usecase.payment.GetUploadPaySource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * Both source parameters default to the instances held by pageDM. Passing other instances changes
 * only the calls made from this class.
 */
class NormalPayProcess(
    private val pageDM: SignSuccessDomainModel,
    private val getSignUpListConfigSource: GetSignUpListConfigSource = pageDM.signUpListConfigSource,
    private val getUploadPaySource: GetUploadPaySource = pageDM.uploadPaySource,
) : PayProcess(dismissible = true) {

    /**
     * This pay type supplies no preload flow.
     */
    override fun getPreloadFlow(): Flow<*>? = null

    /**
     * The arguments are read from pageDM on each call, so a later call reflects any change in the
     * selected orders or the difference.
     */
    override fun loadConfigFlow(): Flow<BDResponse<SignUpListDTO>>? {
        return getSignUpListConfigSource(
            stationNo = pageDM.stationNo,
            orderNos = pageDM.selectedOrderNos,
            difference = pageDM.currentDifference,
        )
    }

    override fun performPayAction(scope: CoroutineScope, navigator: Navigator) {
        // The collector writes pageDM.isLoading, shows a snackbar and navigates, so it runs on the
        // Main dispatcher.
        scope.launch(Dispatchers.Main) {
            // getPayOrderList runs inside the launched coroutine, so the order list is built when
            // the coroutine starts rather than when performPayAction is called.
            getUploadPaySource(
                payList = getPayOrderList(),
                differenceInfo = pageDM.currentDifference,
            ).asResult().collectLatest { result ->
                when (result) {
                    is UiResult.LoadingResult -> {
                        pageDM.isLoading = true
                    }

                    is UiResult.SuccessResult -> {
                        pageDM.isLoading = false
                        // When data or payMsg is null, the snackbar gets an empty string.
                        SnackbarMessenger.showMessage(result.data?.payMsg.orEmpty())
                        // Success leaves the screen through popAfterSignReceipt and does not touch
                        // the processing flag.
                        pageDM.popAfterSignReceipt(navigator)
                    }

                    is UiResult.ErrorResult -> {
                        pageDM.isLoading = false
                        // After a failed upload, the shared processing flag from PayProcess is
                        // cleared and the user stays on the page.
                        processing = false
                    }
                }
            }
        }
    }

    /**
     * Returns null when signUpList or orderPays is null, otherwise one entry per order. payType
     * falls back to 0 when no type is selected. Pay and upload times come from two separate clock
     * reads. isTail is 1 whenever a wipe-tail result exists, even when no tail entry matches the
     * order; tailAmount is then null.
     */
    private fun getPayOrderList(): List<PayOrderInfo>? =
        pageDM.currentSignUpList?.orderPays?.map { item ->
            PayOrderInfo(
                orderNo = item.orderNo,
                payAmount = item.cashReceipts,
                payType = pageDM.selectedPayType?.key ?: 0,
                payTime = Clock.System.now().toEpochMilliseconds(),
                uploadTime = Clock.System.now().toEpochMilliseconds(),
                isTail = if (pageDM.wipeTailData != null) 1 else 0,
                tailAmount = pageDM.wipeTailData
                    ?.tailList
                    ?.find { it.orderNo == item.orderNo }
                    ?.tailAmount,
            )
        }?.toList()

}
