/*
 * Each suspend method runs one signed form-POST against a backend endpoint whose URL is read from
 * the remote config at call time. The argument is wrapped in BDPublicParams, encoded to JSON, and
 * signed with getSign().getMD5 over the URL and that JSON. The JSON and the signature are then
 * sent together as form fields through the Ktor HttpClient. The reply is first decoded with a
 * JsonObject payload to read errorCode, and only code 0 or a single re-signed retry on 2005 yields
 * the typed result. Code 2001 logs the user out and throws, the other codes throw
 * BDBusinessException, and a missing or empty URL throws before any request is sent.
 */
package com.rt.b2b.delivery.data.remote.net.main

import app.ui.core.MessageEvent
import app.delivery.dto.HomeBeanPayload
import com.rt.b2b.delivery.AppUtils
import com.rt.b2b.delivery.data.core.exception.BDBusinessException
import com.rt.b2b.delivery.data.core.exception.LoginDisconnectionErrorException
import com.rt.b2b.delivery.data.remote.config.RemoteConfigManager
import com.rt.b2b.delivery.data.remote.dto.BDPublicParams
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.center.MyPageBeanParam
import com.rt.b2b.delivery.data.remote.dto.center.PayReportBeanParam
import com.rt.b2b.delivery.data.remote.dto.home.HomeBeanParam
import com.rt.b2b.delivery.data.remote.dto.home.PickUpCodeDTO
import com.rt.b2b.delivery.data.remote.dto.home.PickUpCodeParams
import com.rt.b2b.delivery.data.remote.dto.manager.LatestAppMessageDTO
import com.rt.b2b.delivery.data.remote.dto.manager.ManagerBeanParam
import com.rt.b2b.delivery.data.remote.dto.manager.ManagerUploadStateParam
import com.rt.b2b.delivery.data.remote.dto.manager.OrderIsNeedAuditParam
import com.rt.b2b.delivery.data.remote.dto.manager.UploadPositionDTO
import com.rt.b2b.delivery.data.remote.dto.manager.UploadPositionParam
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.di.getEventBus
import com.rt.b2b.delivery.presentation.di.getJson
import com.rt.b2b.delivery.presentation.di.getSign
import delivery.manager.model.ManagerBeanDomainModel
import delivery.manager.model.ManagerTakeResultModel
import delivery.manager.model.NeedAuditResultModel
import app.di2.DeliveryModules
import forms.ParametersBuilder
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Parameters
import io.ktor.http.parameters
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonObject
import model.center.MyPageBeanDomainModel
import model.center.PayReportBeanDomainModel

/**
 * Implements MainApi with nine endpoint methods that share one request-and-dispatch flow. The only
 * instance state is the injected HttpClient. The JSON codec, signer, user use cases, event bus and
 * snackbar all come from global accessors, so calls share no mutable state inside this class.
 */
class MainNetService(private val httpClient: HttpClient) : MainApi {
    /**
     * The result is either the code-0 reply decoded as ManagerBeanDomainModel or the reply to the
     * one retry triggered by code 2005. Every other path ends in an exception, so callers never
     * receive a null.
     */
    override suspend fun fetchManagerBean(param: ManagerBeanParam): BDResponse<ManagerBeanDomainModel> {
        // Read fresh on every call. It is null when the remote config has not loaded, has no
        // payload, or lacks this URL, and that case ends in the "Url is Null" exception below.
        val httpUrl: String? = RemoteConfigManager.validConfig?.payload?.managerBeanUrl
        val bDPublicParams: BDPublicParams<ManagerBeanParam> = BDPublicParams(param)
        // jsonStr is encoded once and reused unchanged for the first signature, the first form
        // body, the retry signature and the retry body. Both requests therefore carry identical
        // JSON text.
        var jsonStr = getJson().encodeToString<BDPublicParams<ManagerBeanParam>>(bDPublicParams)
        // This only shows a snackbar and does not return. The request below is still attempted, so
        // an actual connection failure reaches the caller as whatever exception the HttpClient
        // throws.
        if (!AppUtils.isNetworkConnected()) {
            //无网络
            SnackbarMessenger.showMessage("网络连接失败")
        }
        // Starts as null and is set only by the 0 and 2005 branches. Every other branch throws,
        // which is what guarantees the non-null assertion at the return.
        var bdResponse: BDResponse<ManagerBeanDomainModel>? = null
        // The signature is computed from the URL and JSON before the URL is checked, so getMD5 may
        // receive a null URL. A null result is replaced by an empty string, so ParametersBuilder
        // always gets a String.
        val signT = getSign().getMD5(httpUrl, jsonStr) ?: ""
        var params: Parameters = parameters(ParametersBuilder(jsonStr, signT))
        // Both null and zero-length URLs skip the request and fall through to the exception in the
        // else branch.
        if (httpUrl != null && httpUrl.length > 0) {
            // With encodeInQuery = false, the parameters are sent as a URL-encoded form body of a
            // POST rather than appended to the URL as a query string.
            var httpResponse: HttpResponse = httpClient.submitForm(url = httpUrl,formParameters = params, encodeInQuery = false)
            // Decoding with a generic JsonObject payload lets errorCode and errorDesc be read
            // before the payload shape is known. An error reply whose data would not fit
            // ManagerBeanDomainModel can still be dispatched by its code.
            val response = httpResponse.call.body<BDResponse<JsonObject>>()
            // For example, errorCode 0 decodes the typed body, 2001 logs out, 2005 retries once,
            // and 2012 throws silently. Any other value, such as 1 with errorDesc set, shows that
            // text in a snackbar and then throws.
            when(response.errorCode){
                0 -> {//成功
                    // The same response is decoded a second time, now to the typed model. This
                    // happens only after the code check has confirmed success.
                    bdResponse = httpResponse.call.body<BDResponse<ManagerBeanDomainModel>>()
                }
                2001 ->{//强制退出
                    // The logout runs first, then the MessageEvent is sent with the server text or
                    // the fallback text, and only then is the exception thrown. The session is
                    // already cleared when the caller's catch block runs.
                    DeliveryModules.getUserUseCases().logout()
                    getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                    throw LoginDisconnectionErrorException(response)
                }
                2005 ->{//重新签名后重试
                    // The signature is recomputed over the same URL and the unchanged jsonStr, and
                    // the form parameters are rebuilt from it. The request body itself is not
                    // re-encoded.
                    var signRetry = getSign().getMD5(httpUrl, jsonStr) ?: ""
                    params = parameters(ParametersBuilder(jsonStr, signRetry))
                    var httpResponseRetry: HttpResponse = httpClient.submitForm(url = httpUrl,formParameters = params, encodeInQuery = false)
                    // The retry reply is decoded straight to the typed model without reading its
                    // errorCode. A second 2005, a 2001 or any error code on the retry is returned
                    // to the caller as is, and no further retry happens.
                    bdResponse = httpResponseRetry.call.body<BDResponse<ManagerBeanDomainModel>>()
                }
                2012 ->{//不提示错误信息
                    // This code throws without a snackbar, leaving any user-facing message to the
                    // caller that catches the BDBusinessException.
                    throw BDBusinessException(response)
                }
                else ->{//其它错误
                    // A null errorDesc skips the snackbar, but the exception below is still
                    // thrown.
                    response?.errorDesc?.let {
                        SnackbarMessenger.showMessage(it)
                    }
                    throw BDBusinessException(response)
                }
            }
        } else {
            //url is null
            throw BDBusinessException("Url is Null")
        }
        // This is safe from null only because every when branch either assigned bdResponse or
        // threw.
        return bdResponse!!
    }

    /**
     * Follows the same flow as fetchManagerBean against orderNeedAuditUrl, returning a
     * NeedAuditResultModel. The encodeToString type argument here is inferred from bDPublicParams
     * instead of being written out.
     */
    override suspend fun checkOrderNeedAudit(param: OrderIsNeedAuditParam): BDResponse<NeedAuditResultModel> {
        val httpUrl: String? = RemoteConfigManager.validConfig?.payload?.orderNeedAuditUrl
        val bDPublicParams: BDPublicParams<OrderIsNeedAuditParam> = BDPublicParams(param)
        var jsonStr = getJson().encodeToString(bDPublicParams)
        if (!AppUtils.isNetworkConnected()) {
            //无网络
            SnackbarMessenger.showMessage("网络连接失败")
        }
        var bdResponse: BDResponse<NeedAuditResultModel>? = null
        // The signature depends on orderNeedAuditUrl as well as the JSON. The same parameter
        // object sent to a different endpoint therefore gets a different signature input.
        val signT = getSign().getMD5(httpUrl, jsonStr) ?: ""
        var params: Parameters = parameters(ParametersBuilder(jsonStr, signT))
        if (httpUrl != null && httpUrl.length > 0) {
            var httpResponse: HttpResponse = httpClient.submitForm(url = httpUrl,formParameters = params, encodeInQuery = false)
            val response = httpResponse.call.body<BDResponse<JsonObject>>()
            // For example, a reply with errorCode 2001 never reaches the return. The user is
            // logged out, the event is sent, and LoginDisconnectionErrorException propagates out
            // of this suspend call.
            when(response.errorCode){
                0 -> {//成功
                    bdResponse = httpResponse.call.body<BDResponse<NeedAuditResultModel>>()
                }
                2001 ->{//强制退出
                    DeliveryModules.getUserUseCases().logout()
                    getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                    throw LoginDisconnectionErrorException(response)
                }
                2005 ->{//重新签名后重试
                    // The single re-signed retry for code 2005. Its reply is returned as
                    // NeedAuditResultModel with no code check.
                    var signRetry = getSign().getMD5(httpUrl, jsonStr) ?: ""
                    params = parameters(ParametersBuilder(jsonStr, signRetry))
                    var httpResponseRetry: HttpResponse = httpClient.submitForm(url = httpUrl,formParameters = params, encodeInQuery = false)
                    bdResponse = httpResponseRetry.call.body<BDResponse<NeedAuditResultModel>>()
                }
                2012 ->{//不提示错误信息
                    throw BDBusinessException(response)
                }
                else ->{//其它错误
                    response?.errorDesc?.let {
                        SnackbarMessenger.showMessage(it)
                    }
                    throw BDBusinessException(response)
                }
            }
        } else {
            //url is null
            throw BDBusinessException("Url is Null")
        }
        return bdResponse!!
    }

    override suspend fun fetchPayReport(param: PayReportBeanParam): BDResponse<PayReportBeanDomainModel> {
        // This URL comes from the payReportUrl config key. The method is otherwise identical in
        // control flow, differing only in the decoded type PayReportBeanDomainModel.
        val httpUrl: String? = RemoteConfigManager.validConfig?.payload?.payReportUrl
        val bDPublicParams: BDPublicParams<PayReportBeanParam> = BDPublicParams(param)
        var jsonStr = getJson().encodeToString(bDPublicParams)
        if (!AppUtils.isNetworkConnected()) {
            //无网络
            SnackbarMessenger.showMessage("网络连接失败")
        }
        var bdResponse: BDResponse<PayReportBeanDomainModel>? = null
        val signT = getSign().getMD5(httpUrl, jsonStr) ?: ""
        var params: Parameters = parameters(ParametersBuilder(jsonStr, signT))
        if (httpUrl != null && httpUrl.length > 0) {
            var httpResponse: HttpResponse = httpClient.submitForm(url = httpUrl,formParameters = params, encodeInQuery = false)
            // The first decode again uses JsonObject data. A reply with code 0 whose data cannot
            // be read as PayReportBeanDomainModel fails only at the second decode below, not here.
            val response = httpResponse.call.body<BDResponse<JsonObject>>()
            when(response.errorCode){
                0 -> {//成功
                    bdResponse = httpResponse.call.body<BDResponse<PayReportBeanDomainModel>>()
                }
                2001 ->{//强制退出
                    DeliveryModules.getUserUseCases().logout()
                    getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                    // The thrown exception wraps the generic JsonObject response, not a typed one,
                    // so catch blocks can read its code and description but not a typed payload.
                    throw LoginDisconnectionErrorException(response)
                }
                2005 ->{//重新签名后重试
                    var signRetry = getSign().getMD5(httpUrl, jsonStr) ?: ""
                    params = parameters(ParametersBuilder(jsonStr, signRetry))
                    var httpResponseRetry: HttpResponse = httpClient.submitForm(url = httpUrl,formParameters = params, encodeInQuery = false)
                    bdResponse = httpResponseRetry.call.body<BDResponse<PayReportBeanDomainModel>>()
                }
                2012 ->{//不提示错误信息
                    throw BDBusinessException(response)
                }
                else ->{//其它错误
                    response?.errorDesc?.let {
                        SnackbarMessenger.showMessage(it)
                    }
                    throw BDBusinessException(response)
                }
            }
        } else {
            //url is null
            throw BDBusinessException("Url is Null")
        }
        return bdResponse!!
    }

    /**
     * The parameter is named params, so the form parameters are held in params1. Both the first
     * request and the 2005 retry must use params1, not params.
     */
    override suspend fun fetchPickUpCode(params: PickUpCodeParams): BDResponse<PickUpCodeDTO> {
        val httpUrl: String? = RemoteConfigManager.validConfig?.payload?.pickUpCodeUrl
        val bDPublicParams: BDPublicParams<PickUpCodeParams> = BDPublicParams(params)
        var jsonStr = getJson().encodeToString(bDPublicParams)
        if (!AppUtils.isNetworkConnected()) {
            //无网络
            SnackbarMessenger.showMessage("网络连接失败")
        }
        var bdResponse: BDResponse<PickUpCodeDTO>? = null
        val signT = getSign().getMD5(httpUrl, jsonStr) ?: ""
        // These are the form fields for pickUpCodeUrl, built from jsonStr and signT. The 2005
        // branch reassigns them before resending.
        var params1: Parameters = parameters(ParametersBuilder(jsonStr, signT))
        if (httpUrl != null && httpUrl.length > 0) {
            var httpResponse: HttpResponse = httpClient.submitForm(url = httpUrl,formParameters = params1, encodeInQuery = false)
            val response = httpResponse.call.body<BDResponse<JsonObject>>()
            when(response.errorCode){
                0 -> {//成功
                    bdResponse = httpResponse.call.body<BDResponse<PickUpCodeDTO>>()
                }
                2001 ->{//强制退出
                    DeliveryModules.getUserUseCases().logout()
                    getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                    throw LoginDisconnectionErrorException(response)
                }
                2005 ->{//重新签名后重试
                    var signRetry = getSign().getMD5(httpUrl, jsonStr) ?: ""
                    params1 = parameters(ParametersBuilder(jsonStr, signRetry))
                    // The retry posts the rebuilt params1 to the same pickUpCodeUrl. Its reply is
                    // the PickUpCodeDTO result whatever its errorCode.
                    var httpResponseRetry: HttpResponse = httpClient.submitForm(url = httpUrl,formParameters = params1, encodeInQuery = false)
                    bdResponse = httpResponseRetry.call.body<BDResponse<PickUpCodeDTO>>()
                }
                2012 ->{//不提示错误信息
                    throw BDBusinessException(response)
                }
                else ->{//其它错误
                    response?.errorDesc?.let {
                        SnackbarMessenger.showMessage(it)
                    }
                    throw BDBusinessException(response)
                }
            }
        } else {
            //url is null
            throw BDBusinessException("Url is Null")
        }
        return bdResponse!!
    }

    /**
     * Loads the home screen payload from homeBeanUrl. The success type HomeBeanPayload comes from
     * a different package than the other DTOs, but the envelope and dispatch are the same.
     */
    override suspend fun fetchHomeBean(param: HomeBeanParam): BDResponse<HomeBeanPayload> {
        val httpUrl: String? = RemoteConfigManager.validConfig?.payload?.homeBeanUrl
        val bDPublicParams: BDPublicParams<HomeBeanParam> = BDPublicParams(param)
        var jsonStr = getJson().encodeToString<BDPublicParams<HomeBeanParam>>(bDPublicParams)
        if (!AppUtils.isNetworkConnected()) {
            //无网络
            SnackbarMessenger.showMessage("网络连接失败")
        }
        var bdResponse: BDResponse<HomeBeanPayload>? = null
        val signT = getSign().getMD5(httpUrl, jsonStr) ?: ""
        var params: Parameters = parameters(ParametersBuilder(jsonStr, signT))
        if (httpUrl != null && httpUrl.length > 0) {
            var httpResponse: HttpResponse = httpClient.submitForm(url = httpUrl,formParameters = params, encodeInQuery = false)
            val response = httpResponse.call.body<BDResponse<JsonObject>>()
            when(response.errorCode){
                0 -> {//成功
                    bdResponse = httpResponse.call.body<BDResponse<HomeBeanPayload>>()
                }
                2001 ->{//强制退出
                    DeliveryModules.getUserUseCases().logout()
                    // The fallback text ensures the MessageEvent always carries a non-null
                    // message, even when the server sends no errorDesc.
                    getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                    throw LoginDisconnectionErrorException(response)
                }
                2005 ->{//重新签名后重试
                    var signRetry = getSign().getMD5(httpUrl, jsonStr) ?: ""
                    params = parameters(ParametersBuilder(jsonStr, signRetry))
                    var httpResponseRetry: HttpResponse = httpClient.submitForm(url = httpUrl,formParameters = params, encodeInQuery = false)
                    bdResponse = httpResponseRetry.call.body<BDResponse<HomeBeanPayload>>()
                }
                2012 ->{//不提示错误信息
                    throw BDBusinessException(response)
                }
                else ->{//其它错误
                    response?.errorDesc?.let {
                        // The snackbar shows the server's own description. Codes 2001 and 2012
                        // never reach this branch, so they never produce this snackbar.
                        SnackbarMessenger.showMessage(it)
                    }
                    throw BDBusinessException(response)
                }
            }
        } else {
            //url is null
            throw BDBusinessException("Url is Null")
        }
        return bdResponse!!
    }

    /**
     * Takes no argument. The envelope wraps a String payload instead, so the request still goes
     * through the same encoding, signing and code dispatch as the other endpoints.
     */
    override suspend fun fetchStartupData(): BDResponse<LatestAppMessageDTO> {
        val httpUrl: String? = RemoteConfigManager.validConfig?.payload?.startupUrl
        // The generic type is String here, so the JSON shape of the payload field differs from the
        // other endpoints. The signature is still computed over whatever this encodes to.
        val bDPublicParams: BDPublicParams<String> = BDPublicParams("")
        var jsonStr = getJson().encodeToString(bDPublicParams)
        if (!AppUtils.isNetworkConnected()) {
            //无网络
            SnackbarMessenger.showMessage("网络连接失败")
        }
        var bdResponse: BDResponse<LatestAppMessageDTO>? = null
        val signT = getSign().getMD5(httpUrl, jsonStr) ?: ""
        var params: Parameters = parameters(ParametersBuilder(jsonStr, signT))
        if (httpUrl != null && httpUrl.length > 0) {
            var httpResponse: HttpResponse = httpClient.submitForm(url = httpUrl,formParameters = params, encodeInQuery = false)
            val response = httpResponse.call.body<BDResponse<JsonObject>>()
            when(response.errorCode){
                0 -> {//成功
                    bdResponse = httpResponse.call.body<BDResponse<LatestAppMessageDTO>>()
                }
                2001 ->{//强制退出
                    DeliveryModules.getUserUseCases().logout()
                    getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                    throw LoginDisconnectionErrorException(response)
                }
                2005 ->{//重新签名后重试
                    var signRetry = getSign().getMD5(httpUrl, jsonStr) ?: ""
                    params = parameters(ParametersBuilder(jsonStr, signRetry))
                    var httpResponseRetry: HttpResponse = httpClient.submitForm(url = httpUrl,formParameters = params, encodeInQuery = false)
                    // A retried startup request returns LatestAppMessageDTO from the second reply.
                    // The first reply's 2005 response is discarded.
                    bdResponse = httpResponseRetry.call.body<BDResponse<LatestAppMessageDTO>>()
                }
                2012 ->{//不提示错误信息
                    throw BDBusinessException(response)
                }
                else ->{//其它错误
                    response?.errorDesc?.let {
                        SnackbarMessenger.showMessage(it)
                    }
                    throw BDBusinessException(response)
                }
            }
        } else {
            //url is null
            throw BDBusinessException("Url is Null")
        }
        return bdResponse!!
    }

    /**
     * Posts a state change to managerStateUploadUrl and returns ManagerTakeResultModel. A 2005
     * reply causes the upload to be sent a second time with the same JSON.
     */
    override suspend fun uploadManagerState(param: ManagerUploadStateParam): BDResponse<ManagerTakeResultModel> {
        val httpUrl: String? = RemoteConfigManager.validConfig?.payload?.managerStateUploadUrl
        val bDPublicParams: BDPublicParams<ManagerUploadStateParam> = BDPublicParams(param)
        var jsonStr = getJson().encodeToString<BDPublicParams<ManagerUploadStateParam>>(bDPublicParams)
        if (!AppUtils.isNetworkConnected()) {
            //无网络
            SnackbarMessenger.showMessage("网络连接失败")
        }
        var bdResponse: BDResponse<ManagerTakeResultModel>? = null
        val signT = getSign().getMD5(httpUrl, jsonStr) ?: ""
        var params: Parameters = parameters(ParametersBuilder(jsonStr, signT))
        if (httpUrl != null && httpUrl.length > 0) {
            var httpResponse: HttpResponse = httpClient.submitForm(url = httpUrl,formParameters = params, encodeInQuery = false)
            // Reading errorCode before the typed decode lets error replies for this upload be
            // classified even when they carry no ManagerTakeResultModel data.
            val response = httpResponse.call.body<BDResponse<JsonObject>>()
            when(response.errorCode){
                0 -> {//成功
                    bdResponse = httpResponse.call.body<BDResponse<ManagerTakeResultModel>>()
                }
                2001 ->{//强制退出
                    DeliveryModules.getUserUseCases().logout()
                    getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                    throw LoginDisconnectionErrorException(response)
                }
                2005 ->{//重新签名后重试
                    var signRetry = getSign().getMD5(httpUrl, jsonStr) ?: ""
                    params = parameters(ParametersBuilder(jsonStr, signRetry))
                    var httpResponseRetry: HttpResponse = httpClient.submitForm(url = httpUrl,formParameters = params, encodeInQuery = false)
                    bdResponse = httpResponseRetry.call.body<BDResponse<ManagerTakeResultModel>>()
                }
                2012 ->{//不提示错误信息
                    // This upload's 2012 result reaches the caller only as a BDBusinessException,
                    // with no snackbar shown here.
                    throw BDBusinessException(response)
                }
                else ->{//其它错误
                    response?.errorDesc?.let {
                        SnackbarMessenger.showMessage(it)
                    }
                    throw BDBusinessException(response)
                }
            }
        } else {
            //url is null
            throw BDBusinessException("Url is Null")
        }
        return bdResponse!!
    }

    /**
     * Fetches the personal page data from myPageUrl. If remote config is absent, it throws "Url is
     * Null" after only the connectivity snackbar and signature step have run.
     */
    override suspend fun fetchMyPage(param: MyPageBeanParam): BDResponse<MyPageBeanDomainModel> {
        val httpUrl: String? = RemoteConfigManager.validConfig?.payload?.myPageUrl
        val bDPublicParams: BDPublicParams<MyPageBeanParam> = BDPublicParams(param)
        var jsonStr = getJson().encodeToString<BDPublicParams<MyPageBeanParam>>(bDPublicParams)
        if (!AppUtils.isNetworkConnected()) {
            //无网络
            SnackbarMessenger.showMessage("网络连接失败")
        }
        var bdResponse: BDResponse<MyPageBeanDomainModel>? = null
        val signT = getSign().getMD5(httpUrl, jsonStr) ?: ""
        var params: Parameters = parameters(ParametersBuilder(jsonStr, signT))
        if (httpUrl != null && httpUrl.length > 0) {
            var httpResponse: HttpResponse = httpClient.submitForm(url = httpUrl,formParameters = params, encodeInQuery = false)
            val response = httpResponse.call.body<BDResponse<JsonObject>>()
            when(response.errorCode){
                0 -> {//成功
                    bdResponse = httpResponse.call.body<BDResponse<MyPageBeanDomainModel>>()
                }
                2001 ->{//强制退出
                    DeliveryModules.getUserUseCases().logout()
                    // The event is sent through the global event bus after logout. Every method
                    // here sends the same kind of MessageEvent for code 2001.
                    getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                    throw LoginDisconnectionErrorException(response)
                }
                2005 ->{//重新签名后重试
                    var signRetry = getSign().getMD5(httpUrl, jsonStr) ?: ""
                    params = parameters(ParametersBuilder(jsonStr, signRetry))
                    var httpResponseRetry: HttpResponse = httpClient.submitForm(url = httpUrl,formParameters = params, encodeInQuery = false)
                    bdResponse = httpResponseRetry.call.body<BDResponse<MyPageBeanDomainModel>>()
                }
                2012 ->{//不提示错误信息
                    throw BDBusinessException(response)
                }
                else ->{//其它错误
                    response?.errorDesc?.let {
                        SnackbarMessenger.showMessage(it)
                    }
                    throw BDBusinessException(response)
                }
            }
        } else {
            //url is null
            throw BDBusinessException("Url is Null")
        }
        return bdResponse!!
    }

    /**
     * Sends a position update to positionUploadUrl. Like the other methods, the offline check does
     * not prevent the attempt, so each call still reaches submitForm when a URL is configured.
     */
    override suspend fun uploadPosition(param: UploadPositionParam): BDResponse<UploadPositionDTO> {
        val httpUrl: String? = RemoteConfigManager.validConfig?.payload?.positionUploadUrl
        val bDPublicParams: BDPublicParams<UploadPositionParam> = BDPublicParams(param)
        var jsonStr = getJson().encodeToString<BDPublicParams<UploadPositionParam>>(bDPublicParams)
        if (!AppUtils.isNetworkConnected()) {
            //无网络
            SnackbarMessenger.showMessage("网络连接失败")
        }
        var bdResponse: BDResponse<UploadPositionDTO>? = null
        val signT = getSign().getMD5(httpUrl, jsonStr) ?: ""
        var params: Parameters = parameters(ParametersBuilder(jsonStr, signT))
        if (httpUrl != null && httpUrl.length > 0) {
            var httpResponse: HttpResponse = httpClient.submitForm(url = httpUrl,formParameters = params, encodeInQuery = false)
            val response = httpResponse.call.body<BDResponse<JsonObject>>()
            when(response.errorCode){
                0 -> {//成功
                    bdResponse = httpResponse.call.body<BDResponse<UploadPositionDTO>>()
                }
                2001 ->{//强制退出
                    DeliveryModules.getUserUseCases().logout()
                    getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                    throw LoginDisconnectionErrorException(response)
                }
                2005 ->{//重新签名后重试
                    var signRetry = getSign().getMD5(httpUrl, jsonStr) ?: ""
                    params = parameters(ParametersBuilder(jsonStr, signRetry))
                    // On 2005 the position is posted once more with a freshly computed signature.
                    // The resulting UploadPositionDTO reply is returned without inspection.
                    var httpResponseRetry: HttpResponse = httpClient.submitForm(url = httpUrl,formParameters = params, encodeInQuery = false)
                    bdResponse = httpResponseRetry.call.body<BDResponse<UploadPositionDTO>>()
                }
                2012 ->{//不提示错误信息
                    throw BDBusinessException(response)
                }
                else ->{//其它错误
                    response?.errorDesc?.let {
                        SnackbarMessenger.showMessage(it)
                    }
                    throw BDBusinessException(response)
                }
            }
        } else {
            //url is null
            throw BDBusinessException("Url is Null")
        }
        // Reached only through the 0 or 2005 branches. Every other outcome of the upload has
        // already thrown.
        return bdResponse!!
    }
}
