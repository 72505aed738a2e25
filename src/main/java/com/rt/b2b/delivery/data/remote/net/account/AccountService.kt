/*
 * Each method calls one account endpoint through Ktor in the same order of steps. It reads that
 * endpoint's URL from RemoteConfigManager.validConfig, wraps the argument in BDPublicParams and
 * encodes it to a JSON string with getJson(). It then signs the URL and that string with
 * getSign().getMD5 and posts both as form fields named data and sign. The reply is first decoded
 * loosely as BDResponse<JsonObject>, so its errorCode can be checked before the caller's DTO type
 * is applied. Code 0 passes through, 2001 logs the user out and broadcasts a MessageEvent, 2005
 * resends once with a fresh sign, and any other code throws BDBusinessException.
 */
package com.rt.b2b.delivery.data.remote.net.account

import com.rt.b2b.delivery.AppUtils
import com.rt.b2b.delivery.data.core.exception.BDBusinessException
import com.rt.b2b.delivery.data.core.exception.LoginDisconnectionErrorException
import com.rt.b2b.delivery.data.remote.config.RemoteConfigManager
import com.rt.b2b.delivery.data.remote.dto.BDPublicParams
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.account.GetCodeDTO
import com.rt.b2b.delivery.data.remote.dto.account.GetCodeParam
import com.rt.b2b.delivery.data.remote.dto.account.LoginDTO
import com.rt.b2b.delivery.data.remote.dto.account.LoginParam
import com.rt.b2b.delivery.data.remote.dto.account.MessageDTO
import com.rt.b2b.delivery.data.remote.dto.account.MessageParam
import com.rt.b2b.delivery.data.remote.dto.account.UpdatePhoneParam
import com.rt.b2b.delivery.data.remote.dto.account.UpdatePwdDTO
import com.rt.b2b.delivery.data.remote.dto.account.UpdatePwdParam
import com.rt.b2b.delivery.data.remote.dto.account.UploadImageDTO
import com.rt.b2b.delivery.data.remote.dto.account.UploadImageParam
import com.rt.b2b.delivery.data.remote.dto.account.UserInfoDTO
import com.rt.b2b.delivery.data.remote.dto.account.UserInfoParam
import com.rt.b2b.delivery.data.remote.dto.account.ValidateInfoDTO
import com.rt.b2b.delivery.data.remote.dto.account.ValidateInfoParam
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.di.getEventBus
import com.rt.b2b.delivery.presentation.di.getJson
import com.rt.b2b.delivery.presentation.di.getSign
import app.ui.core.MessageEvent
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.parameters
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonObject
import app.di2.DeliveryModules

/**
 * Implements AccountApi on the supplied HttpClient and holds no other state. Each call reads the
 * remote config, JSON instance, signer and event bus afresh, so a change to
 * RemoteConfigManager.validConfig between calls is picked up by the next request.
 */
class AccountService(private val httpClient: HttpClient) : AccountApi {
    override suspend fun sendMessage(param: MessageParam): BDResponse<MessageDTO> {

        // validConfig, its payload or messageUrl may each be null. The safe-call chain then leaves
        // url null, which the isNullOrEmpty check below turns into a BDBusinessException.
        val config = RemoteConfigManager.validConfig
        val url = config?.payload?.messageUrl
        // The caller's MessageParam is wrapped in the generic BDPublicParams. The serializer
        // passed to encodeToString must name the same inner type, or the wrapper cannot be
        // encoded.
        val data = BDPublicParams(param)
        val serialized: String = getJson().encodeToString(
            BDPublicParams.serializer(MessageParam.serializer()), data
        )

        // The connectivity check only shows a snackbar. It neither returns nor throws, so the
        // request is still attempted while offline, and any failure then comes from the Ktor call.
        if (!AppUtils.isNetworkConnected()) {
            SnackbarMessenger.showMessage("网络连接失败")
        }

        // The sign is computed from url and the exact serialized string that is sent. The data
        // field must therefore not be re-encoded after this point. A null result from getMD5
        // becomes an empty sign.
        val sign = getSign().getMD5(url, serialized).orEmpty()
        // An empty string is rejected as well as null, so a config that has the key with an empty
        // value fails here rather than inside the HTTP client.
        if (url.isNullOrEmpty()) {
            throw BDBusinessException("Url is Null")
        }
        // Declared as var because the 2005 branch replaces it with the retried response, and the
        // final return decodes whichever response this variable holds at that point.
        var response = httpClient.submitForm(url, parameters {
            append("data", serialized)
            append("sign", sign)
        })
        // Decoding into JsonObject accepts any payload shape, so errorCode and errorDesc can be
        // read whether the call succeeded or not.
        val responseObj = response.body<BDResponse<JsonObject>>()

        // Example: errorCode 0 leaves response untouched, and it is decoded again below as
        // BDResponse<MessageDTO>. errorCode 2005 leads to one more request. errorCode 17 shows its
        // errorDesc and throws.
        when (responseObj.errorCode) {
            0 -> {
                // success: the same response is decoded below
            }
            2001 -> {
                // The logout use case runs before the event is sent and before the exception is
                // thrown, so local user state is already cleared when listeners and the caller
                // react.
                DeliveryModules.getUserUseCases().logout()
                // Falls back to a fixed message when the server sends no errorDesc.
                getEventBus().send(
                    MessageEvent(
                        responseObj.errorDesc ?: "强制退出"
                    )
                )

                // The exception carries the whole decoded response, so callers can read its code
                // and description.
                throw LoginDisconnectionErrorException(responseObj)
            }
            2005 -> {
                // sign again and retry once
                val retrySign = getSign().getMD5(url, serialized).orEmpty()
                // The retry reuses the same serialized data and recomputes only the sign. Its
                // reply does not go through this when again; the return below decodes whatever the
                // second call yields.
                response = httpClient.submitForm(url, parameters {
                    append("data", serialized)
                    append("sign", retrySign)
                })
            }
            else -> {
                // Code 2012 throws like any other unmatched code but shows no snackbar. For the
                // other codes, a message is shown only when errorDesc is non-null.
                if (responseObj.errorCode != 2012) {
                    responseObj.errorDesc?.also { message ->
                        SnackbarMessenger.showMessage(message)
                    }
                }
                // Every code not matched above ends here. A value is returned only for code 0, or
                // after the single 2005 retry.
                throw BDBusinessException(responseObj)
            }
        }

        // Decodes into the endpoint's DTO type, which Ktor's reified body() takes from the
        // declared return type.
        return response.body()
    }

    /**
     * Same flow as sendMessage, aimed at payload.loginUrl with a LoginParam. The LoginDTO is only
     * returned; nothing here stores it.
     */
    override suspend fun login(param: LoginParam): BDResponse<LoginDTO> {
        val config = RemoteConfigManager.validConfig
        val url = config?.payload?.loginUrl
        // The explicit type argument matches what inference would give. The serializer below must
        // still be LoginParam's.
        val data = BDPublicParams<LoginParam>(param)
        val serialized: String = getJson().encodeToString(
            BDPublicParams.serializer(LoginParam.serializer()), data
        )

        if (!AppUtils.isNetworkConnected()) {
            SnackbarMessenger.showMessage("网络连接失败")
        }

        // The sign covers the serialized LoginParam, so any field added to LoginParam changes the
        // signed string too.
        val sign = getSign().getMD5(url, serialized).orEmpty()
        if (url.isNullOrEmpty()) {
            throw BDBusinessException("Url is Null")
        }
        var response = httpClient.submitForm(url, parameters {
            append("data", serialized)
            append("sign", sign)
        })
        val responseObj = response.body<BDResponse<JsonObject>>()

        when (responseObj.errorCode) {
            0 -> {
                // success: the same response is decoded below
            }
            // A 2001 reply runs the logout use case even though this call is a login, and the
            // method then throws instead of returning.
            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(
                    MessageEvent(
                        responseObj.errorDesc ?: "强制退出"
                    )
                )

                throw LoginDisconnectionErrorException(responseObj)
            }
            2005 -> {
                // sign again and retry once
                val retrySign = getSign().getMD5(url, serialized).orEmpty()
                // The retry sends the unchanged login payload with the recomputed sign.
                response = httpClient.submitForm(url, parameters {
                    append("data", serialized)
                    append("sign", retrySign)
                })
            }
            else -> {
                if (responseObj.errorCode != 2012) {
                    responseObj.errorDesc?.also { message ->
                        SnackbarMessenger.showMessage(message)
                    }
                }
                throw BDBusinessException(responseObj)
            }
        }

        return response.body()
    }

    /**
     * Same flow for payload.validateInfoUrl. ValidateInfoParam and ValidateInfoDTO are the only
     * parts specific to this endpoint.
     */
    override suspend fun validateInfo(param: ValidateInfoParam): BDResponse<ValidateInfoDTO> {
        val config = RemoteConfigManager.validConfig
        val url = config?.payload?.validateInfoUrl
        val data = BDPublicParams<ValidateInfoParam>(param)
        val serialized: String = getJson().encodeToString(
            BDPublicParams.serializer(ValidateInfoParam.serializer()), data
        )

        if (!AppUtils.isNetworkConnected()) {
            SnackbarMessenger.showMessage("网络连接失败")
        }

        val sign = getSign().getMD5(url, serialized).orEmpty()
        if (url.isNullOrEmpty()) {
            throw BDBusinessException("Url is Null")
        }
        var response = httpClient.submitForm(url, parameters {
            append("data", serialized)
            append("sign", sign)
        })
        val responseObj = response.body<BDResponse<JsonObject>>()

        // Codes are handled exactly as in sendMessage. An unmatched code other than 2012 may show
        // its errorDesc before throwing.
        when (responseObj.errorCode) {
            0 -> {
                // success: the same response is decoded below
            }
            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(
                    MessageEvent(
                        responseObj.errorDesc ?: "强制退出"
                    )
                )

                throw LoginDisconnectionErrorException(responseObj)
            }
            2005 -> {
                // sign again and retry once
                val retrySign = getSign().getMD5(url, serialized).orEmpty()
                response = httpClient.submitForm(url, parameters {
                    append("data", serialized)
                    append("sign", retrySign)
                })
            }
            else -> {
                if (responseObj.errorCode != 2012) {
                    responseObj.errorDesc?.also { message ->
                        SnackbarMessenger.showMessage(message)
                    }
                }
                throw BDBusinessException(responseObj)
            }
        }

        return response.body()
    }

    /**
     * Takes no argument, yet its body still goes through the same wrapping, signing and error
     * handling as the other calls.
     */
    override suspend fun logout(): BDResponse<String> {
        val config = RemoteConfigManager.validConfig
        val url = config?.payload?.logoutUrl
        // The payload type here is String, so String.serializer() must be passed below to match
        // it.
        val data = BDPublicParams<String>("")
        val serialized: String = getJson().encodeToString(
            BDPublicParams.serializer(String.serializer()), data
        )

        if (!AppUtils.isNetworkConnected()) {
            SnackbarMessenger.showMessage("网络连接失败")
        }

        val sign = getSign().getMD5(url, serialized).orEmpty()
        if (url.isNullOrEmpty()) {
            throw BDBusinessException("Url is Null")
        }
        var response = httpClient.submitForm(url, parameters {
            append("data", serialized)
            append("sign", sign)
        })
        val responseObj = response.body<BDResponse<JsonObject>>()

        when (responseObj.errorCode) {
            0 -> {
                // success: the same response is decoded below
            }
            // If the server answers logout with 2001, the local logout use case runs from inside
            // this remote logout call, and the method throws rather than returning a result.
            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(
                    MessageEvent(
                        responseObj.errorDesc ?: "强制退出"
                    )
                )

                throw LoginDisconnectionErrorException(responseObj)
            }
            2005 -> {
                // sign again and retry once
                val retrySign = getSign().getMD5(url, serialized).orEmpty()
                response = httpClient.submitForm(url, parameters {
                    append("data", serialized)
                    append("sign", retrySign)
                })
            }
            else -> {
                if (responseObj.errorCode != 2012) {
                    responseObj.errorDesc?.also { message ->
                        SnackbarMessenger.showMessage(message)
                    }
                }
                throw BDBusinessException(responseObj)
            }
        }

        // Decoded with String as the payload type of BDResponse.
        return response.body()
    }

    /**
     * Same flow for payload.updatePwdUrl. UpdatePwdParam travels as JSON inside the signed data
     * field.
     */
    override suspend fun updatePassword(param: UpdatePwdParam): BDResponse<UpdatePwdDTO> {
        val config = RemoteConfigManager.validConfig
        val url = config?.payload?.updatePwdUrl
        val data = BDPublicParams(param)
        val serialized: String = getJson().encodeToString(
            BDPublicParams.serializer(UpdatePwdParam.serializer()), data
        )

        if (!AppUtils.isNetworkConnected()) {
            SnackbarMessenger.showMessage("网络连接失败")
        }

        val sign = getSign().getMD5(url, serialized).orEmpty()
        if (url.isNullOrEmpty()) {
            throw BDBusinessException("Url is Null")
        }
        var response = httpClient.submitForm(url, parameters {
            append("data", serialized)
            append("sign", sign)
        })
        val responseObj = response.body<BDResponse<JsonObject>>()

        when (responseObj.errorCode) {
            0 -> {
                // success: the same response is decoded below
            }
            // A 2001 reply here logs the user out, so a password change that meets this code ends
            // the local session.
            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(
                    MessageEvent(
                        responseObj.errorDesc ?: "强制退出"
                    )
                )

                throw LoginDisconnectionErrorException(responseObj)
            }
            2005 -> {
                // sign again and retry once
                val retrySign = getSign().getMD5(url, serialized).orEmpty()
                response = httpClient.submitForm(url, parameters {
                    append("data", serialized)
                    append("sign", retrySign)
                })
            }
            else -> {
                if (responseObj.errorCode != 2012) {
                    responseObj.errorDesc?.also { message ->
                        SnackbarMessenger.showMessage(message)
                    }
                }
                throw BDBusinessException(responseObj)
            }
        }

        return response.body()
    }

    /**
     * Same flow for payload.codeUrl, sending GetCodeParam and decoding GetCodeDTO on success.
     */
    override suspend fun getCode(param: GetCodeParam): BDResponse<GetCodeDTO> {
        val config = RemoteConfigManager.validConfig
        val url = config?.payload?.codeUrl
        val data = BDPublicParams(param)
        val serialized: String = getJson().encodeToString(
            BDPublicParams.serializer(GetCodeParam.serializer()), data
        )

        if (!AppUtils.isNetworkConnected()) {
            SnackbarMessenger.showMessage("网络连接失败")
        }

        val sign = getSign().getMD5(url, serialized).orEmpty()
        if (url.isNullOrEmpty()) {
            throw BDBusinessException("Url is Null")
        }
        var response = httpClient.submitForm(url, parameters {
            append("data", serialized)
            append("sign", sign)
        })
        val responseObj = response.body<BDResponse<JsonObject>>()

        when (responseObj.errorCode) {
            0 -> {
                // success: the same response is decoded below
            }
            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(
                    MessageEvent(
                        responseObj.errorDesc ?: "强制退出"
                    )
                )

                throw LoginDisconnectionErrorException(responseObj)
            }
            2005 -> {
                // sign again and retry once
                val retrySign = getSign().getMD5(url, serialized).orEmpty()
                response = httpClient.submitForm(url, parameters {
                    append("data", serialized)
                    append("sign", retrySign)
                })
            }
            else -> {
                // As elsewhere, 2012 throws without a snackbar, and a null errorDesc also shows
                // nothing.
                if (responseObj.errorCode != 2012) {
                    responseObj.errorDesc?.also { message ->
                        SnackbarMessenger.showMessage(message)
                    }
                }
                throw BDBusinessException(responseObj)
            }
        }

        return response.body()
    }

    /**
     * Unlike the other methods, sends multipart form data: data, sign and userid parts plus the
     * raw bytes as a file part. The sign is still computed from url and the serialized param
     * alone.
     */
    override suspend fun uploadImage(
        bytes: ByteArray,
        param: UploadImageParam
    ): BDResponse<UploadImageDTO> {
        val config = RemoteConfigManager.validConfig
        val url = config?.payload?.uploadUrl
        // userid is param.uname, or the identity provider's getCid() when uname is null. It is
        // resolved once, so the first request and the retry send the same value.
        val username = param.uname ?: AppUtils.getIdentityProvider().getCid()
        val data = BDPublicParams(param)
        val serialized: String = getJson().encodeToString(
            BDPublicParams.serializer(UploadImageParam.serializer()), data
        )

        if (!AppUtils.isNetworkConnected()) {
            SnackbarMessenger.showMessage("网络连接失败")
        }

        val sign = getSign().getMD5(url, serialized).orEmpty()
        if (url.isNullOrEmpty()) {
            throw BDBusinessException("Url is Null")
        }
        // Each text part gets a Content-Disposition header of filename=data.json. The image part
        // gets filename=avatar_image.png.
        var response = httpClient.submitFormWithBinaryData(url,
            formData {
                append("data", serialized, Headers.build {
                    append(HttpHeaders.ContentDisposition, "filename=data.json")
                })
                append("sign", sign, Headers.build {
                    append(HttpHeaders.ContentDisposition, "filename=data.json")
                })
                append("userid", username, Headers.build {
                    append(HttpHeaders.ContentDisposition, "filename=data.json")
                })
                // The ByteArray is sent as a binary part exactly as given. No content type is set
                // for it here.
                append("file", bytes, Headers.build {
                    append(HttpHeaders.ContentDisposition, "filename=avatar_image.png")
                })
            }
        )
        val responseObj = response.body<BDResponse<JsonObject>>()

        when (responseObj.errorCode) {
            0 -> {
                // success: the same response is decoded below
            }
            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(
                    MessageEvent(
                        responseObj.errorDesc ?: "强制退出"
                    )
                )

                throw LoginDisconnectionErrorException(responseObj)
            }
            2005 -> {
                // sign again and retry once
                val retrySign = getSign().getMD5(url, serialized).orEmpty()
                // The retry rebuilds the whole multipart body with the same bytes and userid,
                // changing only the sign part.
                response = httpClient.submitFormWithBinaryData(url, formData {
                    append("data", serialized, Headers.build {
                        append(HttpHeaders.ContentDisposition, "filename=data.json")
                    })
                    append(
                        "sign", retrySign,
                        Headers.build {
                            append(HttpHeaders.ContentDisposition, "filename=data.json")
                        })
                    append("userid", username, Headers.build {
                        append(HttpHeaders.ContentDisposition, "filename=data.json")
                    })
                    append("file", bytes, Headers.build {
                        append(HttpHeaders.ContentDisposition, "filename=avatar_image.png")
                    })
                })
            }
            else -> {
                if (responseObj.errorCode != 2012) {
                    responseObj.errorDesc?.also { message ->
                        SnackbarMessenger.showMessage(message)
                    }
                }
                throw BDBusinessException(responseObj)
            }
        }

        // The upload result is decoded as UploadImageDTO from whichever response was kept.
        return response.body()
    }

    /**
     * Same flow for payload.updatePhoneUrl. On success the payload is decoded as UpdatePhoneParam,
     * the same type that was sent.
     */
    override suspend fun updatePhone(param: UpdatePhoneParam): BDResponse<UpdatePhoneParam> {
        val config = RemoteConfigManager.validConfig
        val url = config?.payload?.updatePhoneUrl
        val data = BDPublicParams(param)
        val serialized: String = getJson().encodeToString(
            BDPublicParams.serializer(UpdatePhoneParam.serializer()), data
        )

        if (!AppUtils.isNetworkConnected()) {
            SnackbarMessenger.showMessage("网络连接失败")
        }

        val sign = getSign().getMD5(url, serialized).orEmpty()
        if (url.isNullOrEmpty()) {
            throw BDBusinessException("Url is Null")
        }
        var response = httpClient.submitForm(url, parameters {
            append("data", serialized)
            append("sign", sign)
        })
        val responseObj = response.body<BDResponse<JsonObject>>()

        // The 2001, 2005 and fallback branches behave as in sendMessage.
        when (responseObj.errorCode) {
            0 -> {
                // success: the same response is decoded below
            }
            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(
                    MessageEvent(
                        responseObj.errorDesc ?: "强制退出"
                    )
                )

                throw LoginDisconnectionErrorException(responseObj)
            }
            2005 -> {
                // sign again and retry once
                val retrySign = getSign().getMD5(url, serialized).orEmpty()
                response = httpClient.submitForm(url, parameters {
                    append("data", serialized)
                    append("sign", retrySign)
                })
            }
            else -> {
                if (responseObj.errorCode != 2012) {
                    responseObj.errorDesc?.also { message ->
                        SnackbarMessenger.showMessage(message)
                    }
                }
                throw BDBusinessException(responseObj)
            }
        }

        return response.body()
    }

    /**
     * Same flow for payload.userInfoUrl, sending UserInfoParam and decoding UserInfoDTO.
     */
    override suspend fun updateUserInfo(param: UserInfoParam): BDResponse<UserInfoDTO> {
        val config = RemoteConfigManager.validConfig
        val url = config?.payload?.userInfoUrl
        val data = BDPublicParams(param)
        val serialized: String = getJson().encodeToString(
            BDPublicParams.serializer(UserInfoParam.serializer()), data
        )

        if (!AppUtils.isNetworkConnected()) {
            SnackbarMessenger.showMessage("网络连接失败")
        }

        val sign = getSign().getMD5(url, serialized).orEmpty()
        if (url.isNullOrEmpty()) {
            throw BDBusinessException("Url is Null")
        }
        var response = httpClient.submitForm(url, parameters {
            append("data", serialized)
            append("sign", sign)
        })
        val responseObj = response.body<BDResponse<JsonObject>>()

        // A 2005 reply resends the same user info once. Any other non-zero code except 2001 ends
        // in BDBusinessException.
        when (responseObj.errorCode) {
            0 -> {
                // success: the same response is decoded below
            }
            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(
                    MessageEvent(
                        responseObj.errorDesc ?: "强制退出"
                    )
                )

                throw LoginDisconnectionErrorException(responseObj)
            }
            2005 -> {
                // sign again and retry once
                val retrySign = getSign().getMD5(url, serialized).orEmpty()
                response = httpClient.submitForm(url, parameters {
                    append("data", serialized)
                    append("sign", retrySign)
                })
            }
            else -> {
                if (responseObj.errorCode != 2012) {
                    responseObj.errorDesc?.also { message ->
                        SnackbarMessenger.showMessage(message)
                    }
                }
                throw BDBusinessException(responseObj)
            }
        }

        // As in the other methods, reaching this return means the code was 0 or a 2005 retry was
        // made.
        return response.body()
    }
}
