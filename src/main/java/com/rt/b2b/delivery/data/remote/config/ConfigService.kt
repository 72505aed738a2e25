/*
 * Fetches the network configuration by posting a signed form to the given URL, then turns the
 * server's error code into a logout, a message or an exception. The reply is first read with an
 * untyped payload so its code can be checked. Only codes 0 and 2005 go on to the typed decode, and
 * 2005 re-signs and resends once.
 */
package com.rt.b2b.delivery.data.remote.config

import app.ui.core.MessageEvent
import com.rt.b2b.delivery.AppUtils
import com.rt.b2b.delivery.data.core.exception.BDBusinessException
import com.rt.b2b.delivery.data.core.exception.LoginDisconnectionErrorException
import com.rt.b2b.delivery.data.remote.dto.BDPublicParams
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.di.getEventBus
import com.rt.b2b.delivery.presentation.di.getJson
import com.rt.b2b.delivery.presentation.di.getSign
import app.di2.DeliveryModules
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.parameters
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonObject

class ConfigService(private val httpClient: HttpClient) {

    suspend fun getConfigData(url:String?): BDResponse<BDNetConfigDTO> {
        val value = BDPublicParams<String>("")
        val body = getJson().encodeToString(value)
        // Being offline only shows a message; the request below is still attempted.
        if(!AppUtils.isNetworkConnected()){
            SnackbarMessenger.showMessage("网络连接失败")
        }

        val signCode = getSign().getMD5(url, body) ?: ""
        if (url.isNullOrEmpty()) {
            throw BDBusinessException("Url is Null")
        }

        // The JSON body is sent as the form field name, with the signature as its value.
        var submitFormResponse = httpClient.submitForm(
            url = url,
            formParameters = parameters { append(body, signCode) }
        )


        // Decoding with a JsonObject payload lets the error code be checked whatever shape the
        // payload has.
        var bdResponse = submitFormResponse.body<BDResponse<JsonObject>>()

        return when(bdResponse.errorCode){
            2001 -> {//登录信息已过期
                DeliveryModules.getUserUseCases().logout()
                val message = bdResponse.errorDesc ?: "强制退出"
                getEventBus().send(MessageEvent(message))
                throw LoginDisconnectionErrorException(bdResponse)
            }

            // These codes fall through to the run block, which reads the mutable
            // submitFormResponse rather than this branch's value.
            0, 2005 -> {

                submitFormResponse
            }

            // Code 2012 throws without showing a message, unlike the default branch.
            2012 -> {
                throw BDBusinessException(bdResponse)
            }
            else -> {
                bdResponse.errorDesc?.let { SnackbarMessenger.showMessage(it) }
                throw BDBusinessException(bdResponse)
            }
        }.run {
            // 2005: sign again and resend the request
            if(bdResponse.errorCode == 2005){
                // The retried response's error code is not inspected here; it reaches the caller
                // inside the returned BDResponse.
                val retrySignCode = getSign().getMD5(url, body) ?: ""
                submitFormResponse = httpClient.submitForm(
                    url = url,
                    formParameters = parameters { append(body, retrySignCode) }
                )
            }
            submitFormResponse.body<BDResponse<BDNetConfigDTO>>()
        }

    }

}
