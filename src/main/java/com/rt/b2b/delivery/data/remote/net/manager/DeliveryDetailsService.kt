/*
 * Sends five signed form requests to endpoints taken from the remote config, and every method
 * follows the same sequence. It reads the URL, wraps the parameter in BDPublicParams and
 * serializes it to JSON, signs the URL and body, and posts both as form fields through the
 * injected HttpClient. The reply is decoded once with a generic JsonObject payload so that
 * errorCode can be checked, and only code 0 gets a typed decode into the domain model. Code 2001
 * logs the user out through DeliveryModules, sends a MessageEvent on the event bus and throws.
 * Code 2005 signs again and sends one retry. All other codes end in a BDBusinessException.
 */
package com.rt.b2b.delivery.data.remote.net.manager

import com.rt.b2b.delivery.AppUtils
import com.rt.b2b.delivery.data.core.exception.BDBusinessException
import com.rt.b2b.delivery.data.core.exception.LoginDisconnectionErrorException
import com.rt.b2b.delivery.data.remote.config.RemoteConfigManager
import com.rt.b2b.delivery.data.remote.dto.BDPublicParams
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.manager.ConfirmBeanParam
import com.rt.b2b.delivery.data.remote.dto.manager.DeliveryDetailBeanParam
import com.rt.b2b.delivery.data.remote.dto.manager.DifferenceCompleteParam
import com.rt.b2b.delivery.data.remote.dto.manager.DifferenceEntryBeanParam
import com.rt.b2b.delivery.data.remote.dto.manager.ManagerBeanParam
import delivery.manager.model.ConfirmDomainModel
import delivery.manager.model.DeliveryDetailDomainModel
import delivery.manager.model.DifferCompleteDomainModel
import delivery.manager.model.DifferEntryDomainModel
import delivery.manager.model.ManagerBeanDomainModel
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.di.getEventBus
import com.rt.b2b.delivery.presentation.di.getJson
import com.rt.b2b.delivery.presentation.di.getSign
import app.ui.core.MessageEvent
import forms.ParametersBuilder
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.parameters
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonObject
import app.di2.DeliveryModules

/**
 * The class keeps no state except the client. Each call reads RemoteConfigManager.validConfig at
 * the moment it runs, so a config refresh between calls changes which endpoint is hit.
 */
class DeliveryDetailsService(private val httpClient: HttpClient) : ManagerApi {

    /**
     * The result is returned only on errorCode 0 or after a 2005 retry, and every other path
     * throws. For example, code 2012 reaches the final throw with no snackbar, while code 3000
     * with an errorDesc shows that text first and then throws.
     */
    override suspend fun fetchDeliveryDetail(param: DeliveryDetailBeanParam): BDResponse<DeliveryDetailDomainModel> {
        // A null config, payload or field gives null here. The call then takes the "Url is Null"
        // branch at the end instead of failing at this line.
        val url = RemoteConfigManager.validConfig?.payload?.deliveryDetailUrl
        // The signed and posted body is the JSON of the BDPublicParams wrapper, not of the bare
        // param, so any change to the wrapper also changes the signature input.
        val body = getJson().encodeToString(BDPublicParams(param))
        // The connectivity check only shows a snackbar and does not stop the call. When the device
        // is offline, the failure then comes from the HTTP client.
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")
        // Signing runs before the URL is checked, so getMD5 can receive a null url. A null
        // signature becomes an empty string so that ParametersBuilder always gets a value.
        val signName = getSign().getMD5(url, body) ?: ""
        if (url != null && url.isNotEmpty()){
            // ParametersBuilder turns the body and signature into the form fields. The response is
            // a var because the 2005 branch replaces it with the retry's response.
            var httpResponse = httpClient.submitForm(
                url = url,
                formParameters = parameters(ParametersBuilder(body, signName))
            )
            // This generic decode reads errorCode and errorDesc no matter what shape the data has.
            // The typed decode below happens only after the code is known to be 0.
            val defaultResponse = httpResponse.body<BDResponse<JsonObject>>()
            when (defaultResponse.errorCode) {
                0 -> return httpResponse.body<BDResponse<DeliveryDetailDomainModel>>()
                // log out and broadcast the forced-exit message
                2001 ->{
                    // Logout completes before the event is sent and the exception is thrown, so
                    // anything reacting to the message sees the user already logged out.
                    DeliveryModules.getUserUseCases().logout()
                    // A fixed text is used when the server sends no errorDesc.
                    getEventBus().send(MessageEvent(defaultResponse.errorDesc?:"强制退出"))
                    throw LoginDisconnectionErrorException(defaultResponse)
                }
                // sign again and resend once
                2005 -> {
                    // The new signature covers the same url and body as the first attempt, and an
                    // empty string again replaces a null result.
                    val re_signName = getSign().getMD5(url, body) ?: ""
                    httpResponse = httpClient.submitForm(
                        url = url,
                        formParameters = parameters(ParametersBuilder(body, re_signName))
                    )
                    // The retry's errorCode is never checked. A second 2005 or any other error
                    // code reaches the caller as an ordinary return value, not an exception.
                    return httpResponse.body<BDResponse<DeliveryDetailDomainModel>>()
                }
                // fails without showing a message
                2012 -> { }
                else -> defaultResponse.errorDesc?.let {
                    // The message is shown only when errorDesc is non-null. In both cases control
                    // falls through to the throw after the when.
                    SnackbarMessenger.showMessage(it)
                }
            }
            // Only the 2012 and else branches get here. The exception carries the whole generic
            // response, so callers can inspect its code and description.
            throw BDBusinessException(defaultResponse)
        } else throw BDBusinessException("Url is Null")

    }

    /**
     * This follows the same flow as fetchDeliveryDetail, using differenceCompleteUrl. 2001 logs out
     * and throws, 2005 re-signs and returns the unchecked retry, and other non-zero codes throw.
     */
    override suspend fun completeDifference(param: DifferenceCompleteParam): BDResponse<DifferCompleteDomainModel> {
        // differenceCompleteUrl is read fresh on every call. A null or empty value ends in the
        // "Url is Null" exception after the network check and signing have already run.
        val url = RemoteConfigManager.validConfig?.payload?.differenceCompleteUrl
        val body = getJson().encodeToString(BDPublicParams(param))
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")
        val signName = getSign().getMD5(url, body) ?: ""
        if (url != null && url.isNotEmpty()){
            var httpResponse = httpClient.submitForm(
                url = url,
                formParameters = parameters(ParametersBuilder(body, signName))
            )
            // As in the detail call, this decode exists only to read the status fields. The typed
            // DifferCompleteDomainModel decode follows for code 0 only.
            val defaultResponse = httpResponse.body<BDResponse<JsonObject>>()
            when (defaultResponse.errorCode) {
                0 -> return httpResponse.body<BDResponse<DifferCompleteDomainModel>>()
                // log out and broadcast the forced-exit message
                2001 ->{
                    DeliveryModules.getUserUseCases().logout()
                    getEventBus().send(MessageEvent(defaultResponse.errorDesc?:"强制退出"))
                    throw LoginDisconnectionErrorException(defaultResponse)
                }
                // sign again and resend once
                2005 -> {
                    // The retry reuses the body serialized above, so the param is not encoded a
                    // second time.
                    val re_signName = getSign().getMD5(url, body) ?: ""
                    httpResponse = httpClient.submitForm(
                        url = url,
                        formParameters = parameters(ParametersBuilder(body, re_signName))
                    )
                    return httpResponse.body<BDResponse<DifferCompleteDomainModel>>()
                }
                // fails without showing a message
                2012 -> { }
                else -> defaultResponse.errorDesc?.let {
                    SnackbarMessenger.showMessage(it)
                }
            }
            // 2012 and unknown codes both end here. The only difference is that unknown codes may
            // show errorDesc first.
            throw BDBusinessException(defaultResponse)
        } else throw BDBusinessException("Url is Null")
    }

    /**
     * This follows the same flow as fetchDeliveryDetail, using confirmUrl with a ConfirmBeanParam
     * body.
     */
    override suspend fun confirmDelivery(param: ConfirmBeanParam): BDResponse<ConfirmDomainModel> {
        // Unlike the KDoc's pairing, ConfirmBeanParam reaches the server only inside the
        // BDPublicParams wrapper built on the next line.
        val url = RemoteConfigManager.validConfig?.payload?.confirmUrl
        val body = getJson().encodeToString(BDPublicParams(param))
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")
        val signName = getSign().getMD5(url, body) ?: ""
        if (url != null && url.isNotEmpty()){
            var httpResponse = httpClient.submitForm(
                url = url,
                formParameters = parameters(ParametersBuilder(body, signName))
            )
            // A confirm that the server rejects with any code other than 0 or 2005 never produces
            // a ConfirmDomainModel. Callers must handle the exceptions thrown below.
            val defaultResponse = httpResponse.body<BDResponse<JsonObject>>()
            when (defaultResponse.errorCode) {
                0 -> return httpResponse.body<BDResponse<ConfirmDomainModel>>()
                // log out and broadcast the forced-exit message
                2001 ->{
                    DeliveryModules.getUserUseCases().logout()
                    getEventBus().send(MessageEvent(defaultResponse.errorDesc?:"强制退出"))
                    throw LoginDisconnectionErrorException(defaultResponse)
                }
                // sign again and resend once
                2005 -> {
                    val re_signName = getSign().getMD5(url, body) ?: ""
                    httpResponse = httpClient.submitForm(
                        url = url,
                        formParameters = parameters(ParametersBuilder(body, re_signName))
                    )
                    // A successful 2005 retry returns here, and the throw at the end of the block
                    // is skipped.
                    return httpResponse.body<BDResponse<ConfirmDomainModel>>()
                }
                // fails without showing a message
                2012 -> {}
                else -> defaultResponse.errorDesc?.let {
                    SnackbarMessenger.showMessage(it)
                }
            }
            throw BDBusinessException(defaultResponse)
        } else throw BDBusinessException("Url is Null")
    }

    /**
     * This follows the same flow as fetchDeliveryDetail, using differenceEntryUrl.
     */
    override suspend fun submitDifferenceEntry(param: DifferenceEntryBeanParam): BDResponse<DifferEntryDomainModel> {
        // The differenceEntryUrl lookup follows the same null-to-exception rule as the other
        // endpoints.
        val url = RemoteConfigManager.validConfig?.payload?.differenceEntryUrl
        val body = getJson().encodeToString(BDPublicParams(param))
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")
        val signName = getSign().getMD5(url, body) ?: ""
        if (url != null && url.isNotEmpty()){
            var httpResponse = httpClient.submitForm(
                url = url,
                formParameters = parameters(ParametersBuilder(body, signName))
            )
            val defaultResponse = httpResponse.body<BDResponse<JsonObject>>()
            when (defaultResponse.errorCode) {
                // DifferEntryDomainModel is decoded only on code 0 or in the 2005 retry, never for
                // failure codes.
                0 -> return httpResponse.body<BDResponse<DifferEntryDomainModel>>()
                // log out and broadcast the forced-exit message
                2001 ->{
                    DeliveryModules.getUserUseCases().logout()
                    getEventBus().send(MessageEvent(defaultResponse.errorDesc?:"强制退出"))
                    throw LoginDisconnectionErrorException(defaultResponse)
                }
                // sign again and resend once
                2005 -> {
                    val re_signName = getSign().getMD5(url, body) ?: ""
                    httpResponse = httpClient.submitForm(
                        url = url,
                        formParameters = parameters(ParametersBuilder(body, re_signName))
                    )
                    return httpResponse.body<BDResponse<DifferEntryDomainModel>>()
                }
                // fails without showing a message
                2012 -> {}
                else -> defaultResponse.errorDesc?.let {
                    // Snackbar text here comes straight from the server's errorDesc.
                    SnackbarMessenger.showMessage(it)
                }
            }
            throw BDBusinessException(defaultResponse)
        } else throw BDBusinessException("Url is Null")
    }

    /**
     * This follows the same flow as fetchDeliveryDetail, using managerInfoUrl with a
     * ManagerBeanParam body.
     */
    override suspend fun fetchManagerInfo(param: ManagerBeanParam): BDResponse<ManagerBeanDomainModel> {
        // managerInfoUrl is the endpoint used here. Its value, like all the others, comes from the
        // latest valid remote config.
        val url = RemoteConfigManager.validConfig?.payload?.managerInfoUrl
        val body = getJson().encodeToString(BDPublicParams(param))
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")
        val signName = getSign().getMD5(url, body) ?: ""
        if (url != null && url.isNotEmpty()){
            var httpResponse = httpClient.submitForm(
                url = url,
                formParameters = parameters(ParametersBuilder(body, signName))
            )
            val defaultResponse = httpResponse.body<BDResponse<JsonObject>>()
            when (defaultResponse.errorCode) {
                // Code 0 returns the typed ManagerBeanDomainModel response, including its
                // errorCode and errorDesc.
                0 -> return httpResponse.body<BDResponse<ManagerBeanDomainModel>>()
                // log out and broadcast the forced-exit message
                2001 ->{
                    // The 2001 handling is identical across all five calls. Changing the logout or
                    // event order here would leave the other methods behaving differently.
                    DeliveryModules.getUserUseCases().logout()
                    getEventBus().send(MessageEvent(defaultResponse.errorDesc?:"强制退出"))
                    throw LoginDisconnectionErrorException(defaultResponse)
                }
                // sign again and resend once
                2005 -> {
                    val re_signName = getSign().getMD5(url, body) ?: ""
                    httpResponse = httpClient.submitForm(
                        url = url,
                        formParameters = parameters(ParametersBuilder(body, re_signName))
                    )
                    return httpResponse.body<BDResponse<ManagerBeanDomainModel>>()
                }
                // fails without showing a message
                2012 -> {}
                else -> defaultResponse.errorDesc?.let {
                    SnackbarMessenger.showMessage(it)
                }
            }
            // The exception thrown here matches the other four methods, so callers can treat
            // failures from every endpoint the same way.
            throw BDBusinessException(defaultResponse)
        } else throw BDBusinessException("Url is Null")
    }

}
