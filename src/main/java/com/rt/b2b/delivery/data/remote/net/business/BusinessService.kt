/*
 * Sends seven kinds of delivery business requests over Ktor and turns the server's reply envelope
 * into a typed result or an exception. Each method follows the same path. It reads its endpoint
 * from RemoteConfigManager.validConfig, wraps the caller's param in BDPublicParams, encodes that
 * to JSON, and signs the JSON with getSign().getMD5. It then posts "params" and "sign" as form
 * fields and decodes the reply once as BDResponse<JsonObject> to read errorCode. Code 0 returns
 * the reply decoded as the method's own model type. Code 2001 logs out and throws, 2005 re-signs
 * and resends once, and every other code throws BDBusinessException.
 */
package com.rt.b2b.delivery.data.remote.net.business

import com.rt.b2b.delivery.AppUtils
import com.rt.b2b.delivery.data.core.exception.BDBusinessException
import com.rt.b2b.delivery.data.core.exception.LoginDisconnectionErrorException
import com.rt.b2b.delivery.data.remote.config.RemoteConfigManager
import com.rt.b2b.delivery.data.remote.dto.BDPublicParams
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.business.DifferDetailParam
import com.rt.b2b.delivery.data.remote.dto.business.QueryBusinessBeanParam
import com.rt.b2b.delivery.data.remote.dto.business.QueryDifferenceParam
import com.rt.b2b.delivery.data.remote.dto.business.QueryPayParam
import com.rt.b2b.delivery.data.remote.dto.business.QueryPerformanceParam
import com.rt.b2b.delivery.data.remote.dto.business.ReturnGoodsParam
import com.rt.b2b.delivery.data.remote.dto.business.SignOrderParam
import delivery.model.business.BusinessQueryModel
import delivery.model.business.DifferDetailModel
import delivery.model.business.PerformanceQueryModel
import delivery.model.business.QueryDifferModel
import delivery.model.business.QueryPayModel
import delivery.model.business.ReturnGoodModel
import delivery.model.business.SignOrderQueryModel
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.di.getEventBus
import com.rt.b2b.delivery.presentation.di.getJson
import com.rt.b2b.delivery.presentation.di.getSign
import app.ui.core.MessageEvent
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.parameters
import kotlinx.serialization.json.JsonObject
import app.di2.DeliveryModules

/**
 * Its only state is the injected HttpClient. Endpoints are looked up on every call rather than
 * stored, so a newer remote config applies to the next request without rebuilding this service.
 */
class BusinessService(private val httpClient: HttpClient) : BusinessApi {
    /**
     * Reference flow for every method below: build and sign the payload, post it, then branch on
     * the envelope's errorCode.
     */
    override suspend fun queryDifference(param: QueryDifferenceParam): BDResponse<QueryDifferModel> {
        // This is null when validConfig or its payload is null. That null is checked only at the
        // URL test below, after the payload has already been encoded and signed.
        val url = RemoteConfigManager.validConfig?.payload?.differenceUrl
        // The exact string that is signed is also the one sent as "params". The two must come from
        // this single value, or the signature would not describe what was posted.
        val publicParams =
            getJson().encodeToString(
                BDPublicParams.serializer(QueryDifferenceParam.serializer()),
                BDPublicParams(body = param)
            )
        // The connectivity check only shows a snackbar. It does not return or throw, so execution
        // still reaches the URL test and the request.
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")
        // getMD5 receives the possibly null url together with the JSON. A null result becomes an
        // empty "sign" field. It is a var because the 2005 branch replaces it before resending.
        var bodySign = getSign().getMD5(url, publicParams) ?: ""
        // A null or empty URL sends nothing and throws BDBusinessException with the text "Url is
        // Null".
        return if (!url.isNullOrEmpty()) {
            // submitForm posts a URL-encoded form body by default. The server sees exactly two
            // fields: the JSON envelope and its signature.
            var res = httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    append("params", publicParams)
                    append("sign", bodySign)
                }
            )
            // This first decode uses a generic JsonObject payload, so errorCode and errorDesc can
            // be read whatever model the method finally returns.
            var bean: BDResponse<JsonObject> = res.body()
            // The when is the method's return value. Only the 0 and 2005 branches produce a
            // result, and every other branch throws.
            when (bean.errorCode) {
                // The expected return type makes this body() call decode as
                // BDResponse<QueryDifferModel>. For example, a reply with errorCode 0 is read a
                // second time, now into the typed model.
                0 -> res.body()
                // forced logout
                2001 -> {
                    // The order matters. The user session is logged out first, then the event bus
                    // is told, with a fixed fallback text when errorDesc is null, and only then
                    // does the throw end the call.
                    DeliveryModules.getUserUseCases().logout()
                    getEventBus().send(MessageEvent(bean.errorDesc ?: "强制退出"))
                    throw LoginDisconnectionErrorException(bean)
                }

                // sign again and resend once
                2005 -> {
                    // The same url and publicParams are signed again and posted once more. The
                    // second reply is decoded straight into the return type, without its errorCode
                    // being read, so there is at most one resend.
                    bodySign = getSign().getMD5(url, publicParams) ?: ""
                    res = httpClient.submitForm(
                        url = url,
                        formParameters = parameters {
                            append("params", publicParams)
                            append("sign", bodySign)
                        }
                    )
                    res.body()
                }

                else -> {
                    // For example, errorCode 2012 with errorDesc "x" shows nothing. Code 500 with
                    // errorDesc "x" shows "x", and code 500 with a null errorDesc shows nothing.
                    // All three then throw.
                    if (bean.errorCode != 2012) bean.errorDesc?.let {
                        SnackbarMessenger.showMessage(
                            message = it,
                        )
                    }
                    // The exception carries the whole decoded envelope, so callers can inspect
                    // errorCode and errorDesc themselves.
                    throw BDBusinessException(bean)
                }
            }
        } else throw BDBusinessException("Url is Null")
    }

    /**
     * Same flow as queryDifference, sent to performanceUrl with QueryPerformanceParam as
     * content.
     */
    override suspend fun queryPerformance(param: QueryPerformanceParam): BDResponse<PerformanceQueryModel> {
        // The only differences from queryDifference are this config field, the serializer for
        // QueryPerformanceParam and the model type that the success branch decodes into.
        val url = RemoteConfigManager.validConfig?.payload?.performanceUrl
        val publicParams =
            getJson().encodeToString(
                BDPublicParams.serializer(QueryPerformanceParam.serializer()),
                BDPublicParams(body = param)
            )
        // The offline snackbar appears even when performanceUrl is missing, because this check
        // runs before the URL test.
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")
        var bodySign = getSign().getMD5(url, publicParams) ?: ""
        return if (!url.isNullOrEmpty()) {
            var res = httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    append("params", publicParams)
                    append("sign", bodySign)
                }
            )
            var bean: BDResponse<JsonObject> = res.body()
            when (bean.errorCode) {
                // Here the typed decode yields BDResponse<PerformanceQueryModel>, driven by the
                // declared return type rather than an explicit type argument.
                0 -> res.body()
                // forced logout
                2001 -> {
                    DeliveryModules.getUserUseCases().logout()
                    getEventBus().send(MessageEvent(bean.errorDesc ?: "强制退出"))
                    throw LoginDisconnectionErrorException(bean)
                }

                // sign again and resend once
                2005 -> {
                    // The resend reuses the original publicParams unchanged, so any value inside
                    // BDPublicParams stays the same as in the first attempt.
                    bodySign = getSign().getMD5(url, publicParams) ?: ""
                    res = httpClient.submitForm(
                        url = url,
                        formParameters = parameters {
                            append("params", publicParams)
                            append("sign", bodySign)
                        }
                    )
                    res.body()
                }

                else -> {
                    if (bean.errorCode != 2012) bean.errorDesc?.let {
                        SnackbarMessenger.showMessage(
                            message = it,
                        )
                    }
                    throw BDBusinessException(bean)
                }
            }
        } else throw BDBusinessException("Url is Null")
    }

    /**
     * Same flow as queryDifference, sent to businessUrl with QueryBusinessBeanParam as content.
     */
    override suspend fun queryBusinessBean(param: QueryBusinessBeanParam): BDResponse<BusinessQueryModel> {
        // A missing businessUrl in the remote payload ends this call with "Url is Null" before any
        // network traffic.
        val url = RemoteConfigManager.validConfig?.payload?.businessUrl
        val publicParams =
            getJson().encodeToString(
                BDPublicParams.serializer(QueryBusinessBeanParam.serializer()),
                BDPublicParams(body = param)
            )
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")
        var bodySign = getSign().getMD5(url, publicParams) ?: ""
        return if (!url.isNullOrEmpty()) {
            var res = httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    append("params", publicParams)
                    append("sign", bodySign)
                }
            )
            // Once the success branch has run, the reply body has been decoded twice: once here
            // and once as BDResponse<BusinessQueryModel>.
            var bean: BDResponse<JsonObject> = res.body()
            when (bean.errorCode) {
                0 -> res.body()
                // forced logout
                2001 -> {
                    // A 2001 reply clears the session through the user use cases even though the
                    // request itself was only a query.
                    DeliveryModules.getUserUseCases().logout()
                    getEventBus().send(MessageEvent(bean.errorDesc ?: "强制退出"))
                    throw LoginDisconnectionErrorException(bean)
                }

                // sign again and resend once
                2005 -> {
                    bodySign = getSign().getMD5(url, publicParams) ?: ""
                    res = httpClient.submitForm(
                        url = url,
                        formParameters = parameters {
                            append("params", publicParams)
                            append("sign", bodySign)
                        }
                    )
                    // If the resent request also fails, whatever it returns is decoded as
                    // BDResponse<BusinessQueryModel> and handed to the caller as is.
                    res.body()
                }

                else -> {
                    if (bean.errorCode != 2012) bean.errorDesc?.let {
                        SnackbarMessenger.showMessage(
                            message = it,
                        )
                    }
                    throw BDBusinessException(bean)
                }
            }
        } else throw BDBusinessException("Url is Null")
    }

    /**
     * Same flow as queryDifference, sent to signOrderUrl with SignOrderParam as content.
     */
    override suspend fun signOrder(param: SignOrderParam): BDResponse<SignOrderQueryModel> {
        // The sign-order endpoint shares the same envelope, signing and error mapping as the
        // read-only queries above.
        val url = RemoteConfigManager.validConfig?.payload?.signOrderUrl
        val publicParams =
            getJson().encodeToString(
                BDPublicParams.serializer(SignOrderParam.serializer()),
                BDPublicParams(body = param)
            )
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")
        var bodySign = getSign().getMD5(url, publicParams) ?: ""
        return if (!url.isNullOrEmpty()) {
            var res = httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    // The field names "params" and "sign" are the same in every method and in both
                    // attempts of the 2005 branch.
                    append("params", publicParams)
                    append("sign", bodySign)
                }
            )
            var bean: BDResponse<JsonObject> = res.body()
            when (bean.errorCode) {
                0 -> res.body()
                // forced logout
                2001 -> {
                    DeliveryModules.getUserUseCases().logout()
                    getEventBus().send(MessageEvent(bean.errorDesc ?: "强制退出"))
                    // LoginDisconnectionErrorException, not BDBusinessException, marks this case,
                    // so callers can tell a forced logout apart from an ordinary business error.
                    throw LoginDisconnectionErrorException(bean)
                }

                // sign again and resend once
                2005 -> {
                    bodySign = getSign().getMD5(url, publicParams) ?: ""
                    res = httpClient.submitForm(
                        url = url,
                        formParameters = parameters {
                            append("params", publicParams)
                            append("sign", bodySign)
                        }
                    )
                    res.body()
                }

                else -> {
                    // 2012 is the one non-zero code whose errorDesc is never shown as a snackbar,
                    // but it still throws below.
                    if (bean.errorCode != 2012) bean.errorDesc?.let {
                        SnackbarMessenger.showMessage(
                            message = it,
                        )
                    }
                    throw BDBusinessException(bean)
                }
            }
        } else throw BDBusinessException("Url is Null")
    }

    /**
     * Same flow as queryDifference, sent to payUrl with QueryPayParam as content.
     */
    override suspend fun queryPay(param: QueryPayParam): BDResponse<QueryPayModel> {
        // The payment query reads payUrl. Like every endpoint here, it is re-read on each call.
        val url = RemoteConfigManager.validConfig?.payload?.payUrl
        val publicParams =
            getJson().encodeToString(
                BDPublicParams.serializer(QueryPayParam.serializer()),
                BDPublicParams(body = param)
            )
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")
        // With a null payUrl the signature is still computed before the URL test fails, so getMD5
        // is called with a null url.
        var bodySign = getSign().getMD5(url, publicParams) ?: ""
        return if (!url.isNullOrEmpty()) {
            var res = httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    append("params", publicParams)
                    append("sign", bodySign)
                }
            )
            var bean: BDResponse<JsonObject> = res.body()
            when (bean.errorCode) {
                // An errorCode of 0 returns BDResponse<QueryPayModel>. Nothing else in the
                // envelope is checked before it is returned.
                0 -> res.body()
                // forced logout
                2001 -> {
                    DeliveryModules.getUserUseCases().logout()
                    getEventBus().send(MessageEvent(bean.errorDesc ?: "强制退出"))
                    throw LoginDisconnectionErrorException(bean)
                }

                // sign again and resend once
                2005 -> {
                    bodySign = getSign().getMD5(url, publicParams) ?: ""
                    res = httpClient.submitForm(
                        url = url,
                        formParameters = parameters {
                            append("params", publicParams)
                            append("sign", bodySign)
                        }
                    )
                    res.body()
                }

                else -> {
                    // Showing the message and throwing are separate steps: the snackbar is a side
                    // effect, and the exception still travels to the caller.
                    if (bean.errorCode != 2012) bean.errorDesc?.let {
                        SnackbarMessenger.showMessage(
                            message = it,
                        )
                    }
                    throw BDBusinessException(bean)
                }
            }
        } else throw BDBusinessException("Url is Null")
    }

    /**
     * Same flow as queryDifference, sent to refundUrl with ReturnGoodsParam as content.
     */
    override suspend fun returnGoods(param: ReturnGoodsParam): BDResponse<ReturnGoodModel> {
        // Returning goods posts to refundUrl, a config field whose name differs from the method's.
        val url = RemoteConfigManager.validConfig?.payload?.refundUrl
        val publicParams =
            getJson().encodeToString(
                BDPublicParams.serializer(ReturnGoodsParam.serializer()),
                BDPublicParams(body = param)
            )
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")
        var bodySign = getSign().getMD5(url, publicParams) ?: ""
        return if (!url.isNullOrEmpty()) {
            var res = httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    append("params", publicParams)
                    append("sign", bodySign)
                }
            )
            var bean: BDResponse<JsonObject> = res.body()
            // Any errorCode besides 0, 2001 and 2005, including negative values, falls through to
            // the else branch and throws.
            when (bean.errorCode) {
                0 -> res.body()
                // forced logout
                2001 -> {
                    DeliveryModules.getUserUseCases().logout()
                    getEventBus().send(MessageEvent(bean.errorDesc ?: "强制退出"))
                    throw LoginDisconnectionErrorException(bean)
                }

                // sign again and resend once
                2005 -> {
                    // Only a 2005 reply triggers the resend. For example, a first reply of 2001
                    // logs out and never retries.
                    bodySign = getSign().getMD5(url, publicParams) ?: ""
                    res = httpClient.submitForm(
                        url = url,
                        formParameters = parameters {
                            append("params", publicParams)
                            append("sign", bodySign)
                        }
                    )
                    res.body()
                }

                else -> {
                    if (bean.errorCode != 2012) bean.errorDesc?.let {
                        SnackbarMessenger.showMessage(
                            message = it,
                        )
                    }
                    throw BDBusinessException(bean)
                }
            }
        } else throw BDBusinessException("Url is Null")
    }

    /**
     * Same flow as queryDifference, sent to differDetailUrl with DifferDetailParam as content.
     */
    override suspend fun fetchDifferDetail(param: DifferDetailParam): BDResponse<DifferDetailModel> {
        // The difference-detail request goes to differDetailUrl, separate from the differenceUrl
        // that queryDifference uses.
        val url = RemoteConfigManager.validConfig?.payload?.differDetailUrl
        val publicParams =
            getJson().encodeToString(
                BDPublicParams.serializer(DifferDetailParam.serializer()),
                BDPublicParams(body = param)
            )
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")
        var bodySign = getSign().getMD5(url, publicParams) ?: ""
        return if (!url.isNullOrEmpty()) {
            var res = httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    append("params", publicParams)
                    append("sign", bodySign)
                }
            )
            var bean: BDResponse<JsonObject> = res.body()
            when (bean.errorCode) {
                // On success the caller gets BDResponse<DifferDetailModel> directly. Any errorCode
                // other than 0 or 2005 ends in an exception instead of a response.
                0 -> res.body()
                // forced logout
                2001 -> {
                    DeliveryModules.getUserUseCases().logout()
                    getEventBus().send(MessageEvent(bean.errorDesc ?: "强制退出"))
                    throw LoginDisconnectionErrorException(bean)
                }

                // sign again and resend once
                2005 -> {
                    bodySign = getSign().getMD5(url, publicParams) ?: ""
                    // This second post is the last one made. Even if it returns 2005 again, no
                    // third attempt follows.
                    res = httpClient.submitForm(
                        url = url,
                        formParameters = parameters {
                            append("params", publicParams)
                            append("sign", bodySign)
                        }
                    )
                    res.body()
                }

                else -> {
                    if (bean.errorCode != 2012) bean.errorDesc?.let {
                        SnackbarMessenger.showMessage(
                            message = it,
                        )
                    }
                    // Like every non-success path in this service, this one reports failure only
                    // by throwing. None of them returns a response with a non-zero errorCode,
                    // except the resend branch.
                    throw BDBusinessException(bean)
                }
            }
        } else throw BDBusinessException("Url is Null")
    }


}
