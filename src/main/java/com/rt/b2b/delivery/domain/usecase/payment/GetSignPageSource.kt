/*
 * Builds a flow of sign page results by pairing sign-up data with the pay type list from
 * getPayTypeListStaticDataSource. Both public invoke overloads first observe pay types and wrap
 * each emission with asResult. They skip loading states and turn errors or a null list into
 * SignPageResult.Error. One overload pairs a given SignUpListDTO with each list; the other runs
 * getSignInfo for each list, which forwards either a Success or a SignInfoError.
 */
package com.rt.b2b.delivery.domain.usecase.payment

import app.payment.SignUpWithPayTypes
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import com.rt.b2b.delivery.data.remote.dto.payment.StaticItemData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect

class GetSignPageSource(
    val getPayTypeListStaticDataSource: GetPayTypeListStaticDataSource
) {
    // Combines the sign info request with an already loaded pay type list.
    private fun getSignInfo(
        getSignInfo: Flow<BDResponse<SignUpListDTO>>,
        payTypeList: List<StaticItemData>
    ): Flow<SignPageResult> = channelFlow {
        // Each success from the sign info flow emits one Success; loading emissions produce
        // nothing.
        getSignInfo.asResult().collect { uiResult ->
            when (uiResult) {
                is UiResult.SuccessResult -> {
                    // The data is cast to BDResponse and its body to SignUpListDTO; a body of
                    // another type throws ClassCastException inside the flow.
                    val signInfo =
                        (uiResult.data as BDResponse<*>).body as SignUpListDTO

                    val signUpWithPayTypes = SignUpWithPayTypes(
                        signInfo,
                        payTypeList
                    )

                    send(
                        SignPageResult.Success(
                            signUpWithPayTypes
                        )
                    )
                }

                is UiResult.ErrorResult -> {
                    // Sign info failures use SignInfoError rather than Error, so callers can tell
                    // them apart from pay type failures.
                    send(SignPageResult.SignInfoError(uiResult.exception))
                }

                is UiResult.LoadingResult -> {
                    // do nothing
                }
            }
        }
    }

    operator fun invoke(
        signBean: SignUpListDTO,
        forceRequestPayList: Boolean
    ): Flow<SignPageResult> = channelFlow {
        getPayTypeListStaticDataSource.observePayTypes(forceRequestPayList)
            .asResult().collect { staticPayTypeResult ->
                when (staticPayTypeResult) {
                    is UiResult.SuccessResult -> {
                        val payTypeList = staticPayTypeResult.data
                        // A success carrying null data is reported as an error; return@collect
                        // skips only this emission, so later pay type emissions are still handled.
                        if (payTypeList == null) {
                            send(SignPageResult.Error("Pay type list is unavailable"))
                            return@collect
                        }

                        send(
                            SignPageResult.Success(SignUpWithPayTypes(signBean, payTypeList))
                        )
                    }

                    is UiResult.ErrorResult -> {
                        send(SignPageResult.Error(staticPayTypeResult.exception))
                    }

                    is UiResult.LoadingResult -> {
                        // do nothing
                    }
                }
            }
    }

    operator fun invoke(
        getSignInfo: Flow<BDResponse<SignUpListDTO>>,
        forceRequestPayList: Boolean
    ): Flow<SignPageResult> = channelFlow {
        getPayTypeListStaticDataSource.observePayTypes(forceRequestPayList)
            .asResult().collect { staticPayTypeResult ->
                when (staticPayTypeResult) {
                    is UiResult.SuccessResult -> {
                        val payTypeList = staticPayTypeResult.data
                        if (payTypeList == null) {
                            send(SignPageResult.Error("Pay type list is unavailable"))
                            return@collect
                        }

                        // Every pay type success collects getSignInfo again, and the outer collect
                        // waits until that inner flow completes before handling the next pay type
                        // emission.
                        getSignInfo(getSignInfo, payTypeList).collect {
                            send(it)
                        }
                    }

                    is UiResult.ErrorResult -> {
                        send(SignPageResult.Error(staticPayTypeResult.exception))
                    }

                    is UiResult.LoadingResult -> {
                        // do nothing
                    }
                }
            }
    }
}
