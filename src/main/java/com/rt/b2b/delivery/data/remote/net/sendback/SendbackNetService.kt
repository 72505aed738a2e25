/*
 * Three suspend calls to the return-goods endpoints share one request flow. Each reads its URL
 * from the remote config, encodes the params inside BDPublicParams to JSON, signs the URL and
 * body, and posts them as a form through the injected Ktor client. The first reply is read as a
 * generic BDResponse<JsonObject> so its errorCode can be checked before the typed body is decoded.
 * Code 2001 forces a logout, 2005 re-signs and resends once, and other non-zero codes throw
 * BDBusinessException.
 */
package com.rt.b2b.delivery.data.remote.net.sendback

import com.rt.b2b.delivery.AppUtils
import com.rt.b2b.delivery.data.core.exception.BDBusinessException
import com.rt.b2b.delivery.data.core.exception.LoginDisconnectionErrorException
import com.rt.b2b.delivery.data.remote.config.RemoteConfigManager
import com.rt.b2b.delivery.data.remote.dto.BDPublicParams
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.sendback.ReturnGoodsDetailParams
import com.rt.b2b.delivery.data.remote.dto.sendback.ReturnGoodsListParams
import com.rt.b2b.delivery.data.remote.dto.sendback.UploadRefundStateParams
import returns.dto.ReturnGoodsDetailModel
import returns.dto.ReturnGoodsListModel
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
import kotlinx.serialization.json.JsonObject
import app.di2.DeliveryModules

/**
 * Keeps no state of its own besides the HttpClient, so the three calls can run in any order or at
 * the same time.
 */
class SendbackNetService(private val httpClient: HttpClient) : SendBackApi {

    override suspend fun uploadRefundState(params: UploadRefundStateParams): BDResponse<JsonObject> {
        // Gives an empty string when the config, payload or URL is missing; the check before
        // sending turns that case into an exception.
        val url = RemoteConfigManager.validConfig?.payload?.uploadRefundStateUrl.orEmpty()
        val json = getJson()
        // The sign and the form are both built from this exact string, so it is encoded once and
        // reused for the retry.
        val bodyOriginal = json.encodeToString(
            BDPublicParams.serializer(UploadRefundStateParams.serializer()),
            BDPublicParams(params)
        )

        // Being offline only shows a snackbar; the request is still attempted and any network
        // error comes from the client.
        if (!AppUtils.isNetworkConnected()) {
            SnackbarMessenger.showMessage("网络连接失败")
        }
        // Signing happens before the empty-URL check, so it also runs with an empty URL.
        val field = getSign().getMD5(url, bodyOriginal).orEmpty()
        if (url.isEmpty()) throw BDBusinessException("Url is Null")
        var response = httpClient.submitForm(url = url, formParameters = parameters(ParametersBuilder(bodyOriginal, field)), block = {})
        // Decoding as JsonObject lets the error fields be read whatever shape the typed data has.
        val check = response.body<BDResponse<JsonObject>>()

        // Session is no longer valid: log out and notify the UI
        if (check.errorCode == 2001) {
            DeliveryModules.getUserUseCases().logout()
            getEventBus().send(MessageEvent(check.errorDesc ?: "强制退出"))
            // Wrapping the reply lets callers see its code and description after the logout and
            // event have already happened.
            throw LoginDisconnectionErrorException(check)
        }

        if (check.errorCode != 0) {
            // 2005: sign again and retry the request once
            if (check.errorCode == 2005) {
                // The new sign uses the same URL and body as the first one; this inner field hides
                // the outer one.
                val field = getSign().getMD5(url, bodyOriginal).orEmpty()
                // The reply to this single retry is not checked again; its body is decoded as it
                // is at the return.
                response = httpClient.submitForm(url = url, formParameters = parameters(ParametersBuilder(bodyOriginal, field)), block = {})
            } else {
                // Code 2012 throws without a snackbar; every other error shows errorDesc when it
                // is present.
                if (check.errorCode != 2012) {
                    check.errorDesc?.let {
                        SnackbarMessenger.showMessage(it)
                    }
                }
                throw BDBusinessException(check)
            }
        }
        // With errorCode 0 this decodes the first reply into the typed result; after a 2005 it
        // decodes the retried reply.
        return response.body()
    }

    /**
     * Follows the same flow as uploadRefundState, using returnGoodsDetailUrl and decoding a
     * ReturnGoodsDetailModel.
     */
    override suspend fun fetchReturnGoodsDetail(params: ReturnGoodsDetailParams): BDResponse<ReturnGoodsDetailModel> {
        val url = RemoteConfigManager.validConfig?.payload?.returnGoodsDetailUrl.orEmpty()
        val json = getJson()
        val bodyOriginal = json.encodeToString(
            BDPublicParams.serializer(ReturnGoodsDetailParams.serializer()),
            BDPublicParams(params)
        )

        if (!AppUtils.isNetworkConnected()) {
            SnackbarMessenger.showMessage("网络连接失败")
        }
        val field = getSign().getMD5(url, bodyOriginal).orEmpty()
        if (url.isEmpty()) throw BDBusinessException("Url is Null")
        var response = httpClient.submitForm(url = url, formParameters = parameters(ParametersBuilder(bodyOriginal, field)), block = {})
        val check = response.body<BDResponse<JsonObject>>()

        // Session is no longer valid: log out and notify the UI
        if (check.errorCode == 2001) {
            DeliveryModules.getUserUseCases().logout()
            getEventBus().send(MessageEvent(check.errorDesc ?: "强制退出"))
            throw LoginDisconnectionErrorException(check)
        }

        if (check.errorCode != 0) {
            // 2005: sign again and retry the request once
            if (check.errorCode == 2005) {
                val field = getSign().getMD5(url, bodyOriginal).orEmpty()
                // Only one resend is made; a second 2005 is not retried.
                response = httpClient.submitForm(url = url, formParameters = parameters(ParametersBuilder(bodyOriginal, field)), block = {})
            } else {
                if (check.errorCode != 2012) {
                    check.errorDesc?.let {
                        SnackbarMessenger.showMessage(it)
                    }
                }
                throw BDBusinessException(check)
            }
        }
        return response.body()
    }

    /**
     * Follows the same flow, using returnGoodsListUrl and decoding a ReturnGoodsListModel.
     */
    override suspend fun fetchReturnGoodsList(params: ReturnGoodsListParams): BDResponse<ReturnGoodsListModel> {
        val url = RemoteConfigManager.validConfig?.payload?.returnGoodsListUrl.orEmpty()
        val json = getJson()
        val bodyOriginal = json.encodeToString(
            BDPublicParams.serializer(ReturnGoodsListParams.serializer()),
            BDPublicParams(params)
        )

        if (!AppUtils.isNetworkConnected()) {
            SnackbarMessenger.showMessage("网络连接失败")
        }
        val field = getSign().getMD5(url, bodyOriginal).orEmpty()
        // An empty list URL fails here, before any request is sent.
        if (url.isEmpty()) throw BDBusinessException("Url is Null")
        var response = httpClient.submitForm(url = url, formParameters = parameters(ParametersBuilder(bodyOriginal, field)), block = {})
        val check = response.body<BDResponse<JsonObject>>()

        // Session is no longer valid: log out and notify the UI
        if (check.errorCode == 2001) {
            DeliveryModules.getUserUseCases().logout()
            getEventBus().send(MessageEvent(check.errorDesc ?: "强制退出"))
            throw LoginDisconnectionErrorException(check)
        }

        if (check.errorCode != 0) {
            // 2005: sign again and retry the request once
            if (check.errorCode == 2005) {
                val field = getSign().getMD5(url, bodyOriginal).orEmpty()
                response = httpClient.submitForm(url = url, formParameters = parameters(ParametersBuilder(bodyOriginal, field)), block = {})
            } else {
                if (check.errorCode != 2012) {
                    check.errorDesc?.let {
                        SnackbarMessenger.showMessage(it)
                    }
                }
                throw BDBusinessException(check)
            }
        }
        // Returns either the first reply with code 0 or the single retried reply.
        return response.body()
    }

}
