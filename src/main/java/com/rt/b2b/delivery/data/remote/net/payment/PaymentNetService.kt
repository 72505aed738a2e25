/*
 * Sends each payment request as a signed form POST, and uses the server's error code to return a
 * typed response, resend once or throw. Every method takes the same path. It looks up its endpoint
 * in RemoteConfigManager.validConfig, wraps the params in BDPublicParams and encodes them with
 * getJson(). It then signs url plus body with getSign().getMD5 and posts the pair as the form
 * fields data and sign through the shared HttpClient. The reply is first decoded as
 * BDResponse<JsonObject> so the error code can be routed, and only then decoded into the method's
 * own DTO. Remote config must be loaded before any call, because an empty URL throws before any
 * request is sent.
 */
package com.rt.b2b.delivery.data.remote.net.payment

import app.ui.core.MessageEvent
import com.rt.b2b.delivery.AppUtils
import com.rt.b2b.delivery.data.core.exception.BDBusinessException
import com.rt.b2b.delivery.data.core.exception.LoginDisconnectionErrorException
import com.rt.b2b.delivery.data.remote.config.RemoteConfigManager
import com.rt.b2b.delivery.data.remote.dto.BDPublicParams
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.payment.OrderIsCheckDTO
import com.rt.b2b.delivery.data.remote.dto.payment.OrderIsCheckParams
import com.rt.b2b.delivery.data.remote.dto.payment.OrderPayParams
import com.rt.b2b.delivery.data.remote.dto.payment.OrderPayResultDTO
import com.rt.b2b.delivery.data.remote.dto.payment.OrderPayResultParams
import com.rt.b2b.delivery.data.remote.dto.payment.OrderPayWechatDTO
import com.rt.b2b.delivery.data.remote.dto.payment.PayLaterAuditDTO
import com.rt.b2b.delivery.data.remote.dto.payment.PayLaterAuditParams
import com.rt.b2b.delivery.data.remote.dto.payment.PayLaterSigningParams
import com.rt.b2b.delivery.data.remote.dto.payment.PayScanParams
import com.rt.b2b.delivery.data.remote.dto.payment.PayStateDTO
import com.rt.b2b.delivery.data.remote.dto.payment.PayStateParams
import com.rt.b2b.delivery.data.remote.dto.payment.PayWipeTailDTO
import com.rt.b2b.delivery.data.remote.dto.payment.PayWipeTailParams
import com.rt.b2b.delivery.data.remote.dto.payment.QueryPayLaterAuditResultDTO
import com.rt.b2b.delivery.data.remote.dto.payment.QueryPayLaterAuditResultParams
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListParams
import com.rt.b2b.delivery.data.remote.dto.payment.StaticDataConfigDTO
import com.rt.b2b.delivery.data.remote.dto.payment.StaticDataConfigParams
import com.rt.b2b.delivery.data.remote.dto.payment.UploadPayDTO
import com.rt.b2b.delivery.data.remote.dto.payment.UploadPayParams
import com.rt.b2b.delivery.data.remote.dto.payment.UploadStateParams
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

/**
 * Implements PaymentApi over the injected HttpClient. The client is the only field, so the
 * endpoints, JSON encoder, signer and event bus are all read from global accessors on each call,
 * and a change to remote config takes effect on the next request.
 */
class PaymentNetService(
    private val httpClient: HttpClient
) : PaymentApi {
    /**
     * Starts a payment and returns OrderPayWechatDTO. An errorCode of 0 returns the first reply
     * decoded again as that type, 2005 returns the resent reply, and every other code throws.
     */
    override suspend fun payOrder(params: OrderPayParams): BDResponse<OrderPayWechatDTO> {

        // A null config, null payload or null payOrderUrl all collapse to an empty string here,
        // which the branch below turns into BDBusinessException("Url is Null") instead of a
        // request.
        val url = RemoteConfigManager.validConfig?.payload?.payOrderUrl ?: ""
        // The JSON sent as data is the BDPublicParams wrapper, not OrderPayParams alone. This one
        // string is both signed and posted, so any change to it between those two steps would
        // leave the sign describing a different body.
        val body = getJson().encodeToString(BDPublicParams(params))
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")

        // The sign is computed from both the URL and the encoded body, and a null result from
        // getMD5 is posted as an empty sign field.
        val sign = getSign().getMD5(url, body) ?: ""
        val httpResponse = if (url.isNotEmpty()) {
            // submitForm sends the parameters as a URL-encoded form body with POST, which is
            // Ktor's default for this call. No per-call headers are set here.
            httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    // All thirteen methods in this class post these same two field names, so
                    // renaming one means editing every copy.
                    append("data", body)
                    append("sign", sign)
                },
            )
        } else {
            throw BDBusinessException("Url is Null")
        }
        // The error code is read from an untyped payload before the typed one is decoded
        val response = httpResponse.call.body<BDResponse<JsonObject>>()

        // Only 2005 returns from inside the when. The 0 branch falls through to the typed decode
        // at the end, and 2001 and every unlisted code throw. For example, errorCode 2012 reaches
        // else, skips the snackbar and throws.
        when (response.errorCode) {
            // This branch is empty, so success leaves the when and reaches the final decode.
            0 -> {
            }

            // The order is logout first, then a MessageEvent carrying errorDesc (or the fixed
            // fallback text) on the event bus, and then the exception. Event bus listeners get the
            // message even though the caller only sees LoginDisconnectionErrorException.
            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                throw LoginDisconnectionErrorException(response)
            }

            // Allows one extra attempt with a freshly computed sign over the unchanged url and
            // body. The second reply is decoded straight into BDResponse<OrderPayWechatDTO> and
            // returned as it is.
            2005 -> {
                // Sign again and send the request once more
                val sign = getSign().getMD5(
                    url,
                    body
                ) ?: ""

                // The resent form uses the inner sign, which shadows the value computed before the
                // first request.
                val responseAgain = httpClient.submitForm(
                    url = url,
                    formParameters = parameters {
                        append("data", body)
                        append("sign", sign)
                    },
                )

                return responseAgain.call.body<BDResponse<OrderPayWechatDTO>>()
            }

            else -> {
                // 2012 is the only code that throws without a snackbar. Any other unlisted code
                // shows errorDesc when the server sent one, and a null errorDesc shows nothing.
                if (response.errorCode != 2012) {
                    response.errorDesc?.let { SnackbarMessenger.showMessage(it) }
                }
                // The untyped BDResponse<JsonObject> is handed to the exception rather than a
                // message string.
                throw BDBusinessException(response)
            }
        }

        // This line runs only for errorCode 0. The first reply's body is decoded a second time,
        // now as OrderPayWechatDTO, so its payload must fit that DTO for decoding to succeed.
        return httpResponse.call.body<BDResponse<OrderPayWechatDTO>>()
    }

    /**
     * Uses the same signed-form flow as payOrder against payLaterSigningUrl. The payload stays a
     * raw JsonObject, so callers read its fields by key rather than through a DTO.
     */
    override suspend fun signPayLater(params: PayLaterSigningParams): BDResponse<JsonObject> {

        // An unloaded config or a missing payLaterSigningUrl gives an empty string, and the method
        // throws below before posting.
        val url = RemoteConfigManager.validConfig?.payload?.payLaterSigningUrl ?: ""
        val body = getJson().encodeToString(BDPublicParams(params))
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")

        val sign = getSign().getMD5(url, body) ?: ""
        val httpResponse = if (url.isNotEmpty()) {
            httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    append("data", body)
                    append("sign", sign)
                },
            )
        } else {
            throw BDBusinessException("Url is Null")
        }
        // The error code is read from an untyped payload before the typed one is decoded
        val response = httpResponse.call.body<BDResponse<JsonObject>>()

        // Routing matches payOrder: 0 continues, 2001 logs out and throws, 2005 resends once, 2012
        // throws silently, and other codes show errorDesc and then throw.
        when (response.errorCode) {
            0 -> {
            }

            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                throw LoginDisconnectionErrorException(response)
            }

            2005 -> {
                // Sign again and send the request once more
                val sign = getSign().getMD5(
                    url,
                    body
                ) ?: ""

                val responseAgain = httpClient.submitForm(
                    url = url,
                    formParameters = parameters {
                        append("data", body)
                        append("sign", sign)
                    },
                )

                // The resent reply is returned as BDResponse<JsonObject>, the same type the
                // routing step used.
                return responseAgain.call.body<BDResponse<JsonObject>>()
            }

            else -> {
                if (response.errorCode != 2012) {
                    response.errorDesc?.let { SnackbarMessenger.showMessage(it) }
                }
                throw BDBusinessException(response)
            }
        }

        // Success decodes JsonObject again. Because this is the same type as the routing decode,
        // no payload shape is enforced for this endpoint.
        return httpResponse.call.body<BDResponse<JsonObject>>()
    }

    /**
     * Posts to uploadPayUrl. It decodes UploadPayDTO, the same type uploadPayState returns.
     */
    override suspend fun uploadPay(params: UploadPayParams): BDResponse<UploadPayDTO> {

        // The rest of the flow up to the when matches payOrder, and only this URL key and the
        // final DTO differ. An empty uploadPayUrl throws below.
        val url = RemoteConfigManager.validConfig?.payload?.uploadPayUrl ?: ""
        val body = getJson().encodeToString(BDPublicParams(params))
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")

        val sign = getSign().getMD5(url, body) ?: ""
        val httpResponse = if (url.isNotEmpty()) {
            httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    append("data", body)
                    append("sign", sign)
                },
            )
        } else {
            throw BDBusinessException("Url is Null")
        }
        // The error code is read from an untyped payload before the typed one is decoded
        val response = httpResponse.call.body<BDResponse<JsonObject>>()

        // Example: errorCode 0 skips every branch, and the method then decodes the same body as
        // BDResponse<UploadPayDTO>. A non-zero code other than 2005 never reaches that decode.
        when (response.errorCode) {
            0 -> {
            }

            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                throw LoginDisconnectionErrorException(response)
            }

            2005 -> {
                // Sign again and send the request once more
                val sign = getSign().getMD5(
                    url,
                    body
                ) ?: ""

                val responseAgain = httpClient.submitForm(
                    url = url,
                    formParameters = parameters {
                        append("data", body)
                        append("sign", sign)
                    },
                )

                // On 2005 the resent reply is decoded directly into UploadPayDTO and returned, so
                // the final decode below does not run.
                return responseAgain.call.body<BDResponse<UploadPayDTO>>()
            }

            else -> {
                if (response.errorCode != 2012) {
                    response.errorDesc?.let { SnackbarMessenger.showMessage(it) }
                }
                throw BDBusinessException(response)
            }
        }

        // This decode runs for errorCode 0 only, after the untyped routing decode of the same
        // reply.
        return httpResponse.call.body<BDResponse<UploadPayDTO>>()
    }

    /**
     * Posts to uploadStateUrl. It shares UploadPayDTO with uploadPay, so a field change
     * there affects both calls.
     */
    override suspend fun uploadPayState(params: UploadStateParams): BDResponse<UploadPayDTO> {

        // The body is built from UploadStateParams, which is a different request type from
        // uploadPay's, and it is sent to uploadStateUrl. An empty value throws before any post.
        val url = RemoteConfigManager.validConfig?.payload?.uploadStateUrl ?: ""
        val body = getJson().encodeToString(BDPublicParams(params))
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")

        val sign = getSign().getMD5(url, body) ?: ""
        val httpResponse = if (url.isNotEmpty()) {
            httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    append("data", body)
                    append("sign", sign)
                },
            )
        } else {
            throw BDBusinessException("Url is Null")
        }
        // The error code is read from an untyped payload before the typed one is decoded
        val response = httpResponse.call.body<BDResponse<JsonObject>>()

        // Example: errorCode 2001 from uploadStateUrl calls logout, sends the MessageEvent and
        // throws LoginDisconnectionErrorException, so an upload-state call can end the session
        // like any other call here.
        when (response.errorCode) {
            0 -> {
            }

            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                throw LoginDisconnectionErrorException(response)
            }

            2005 -> {
                // Sign again and send the request once more
                val sign = getSign().getMD5(
                    url,
                    body
                ) ?: ""

                val responseAgain = httpClient.submitForm(
                    url = url,
                    formParameters = parameters {
                        append("data", body)
                        append("sign", sign)
                    },
                )

                // The resent reply is returned without going through the untyped routing step,
                // decoded straight into UploadPayDTO.
                return responseAgain.call.body<BDResponse<UploadPayDTO>>()
            }

            else -> {
                if (response.errorCode != 2012) {
                    response.errorDesc?.let { SnackbarMessenger.showMessage(it) }
                }
                throw BDBusinessException(response)
            }
        }

        // Only errorCode 0 arrives here. 2001, 2012 and other codes have already thrown, and 2005
        // has returned.
        return httpResponse.call.body<BDResponse<UploadPayDTO>>()
    }

    /**
     * Fetches a payment result from orderPayResultUrl with the shared signed-form flow. Any
     * non-zero code other than 2005 reaches the caller as an exception, not as a response.
     */
    override suspend fun fetchOrderPayResult(params: OrderPayResultParams): BDResponse<OrderPayResultDTO> {

        val url = RemoteConfigManager.validConfig?.payload?.orderPayResultUrl ?: ""
        val body = getJson().encodeToString(BDPublicParams(params))
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")

        val sign = getSign().getMD5(url, body) ?: ""
        val httpResponse = if (url.isNotEmpty()) {
            httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    append("data", body)
                    append("sign", sign)
                },
            )
        } else {
            throw BDBusinessException("Url is Null")
        }
        // The error code is read from an untyped payload before the typed one is decoded
        val response = httpResponse.call.body<BDResponse<JsonObject>>()

        // Example: errorCode 2012 here shows no snackbar and throws BDBusinessException, whereas a
        // code such as 3000 with a non-null errorDesc shows that text first and then throws.
        when (response.errorCode) {
            0 -> {
            }

            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                throw LoginDisconnectionErrorException(response)
            }

            2005 -> {
                // Sign again and send the request once more
                val sign = getSign().getMD5(
                    url,
                    body
                ) ?: ""

                val responseAgain = httpClient.submitForm(
                    url = url,
                    formParameters = parameters {
                        append("data", body)
                        append("sign", sign)
                    },
                )

                // On 2005 the resent reply is returned directly as BDResponse<OrderPayResultDTO>.
                return responseAgain.call.body<BDResponse<OrderPayResultDTO>>()
            }

            else -> {
                if (response.errorCode != 2012) {
                    response.errorDesc?.let { SnackbarMessenger.showMessage(it) }
                }
                throw BDBusinessException(response)
            }
        }

        // For errorCode 0, the reply already decoded for routing is decoded again into
        // OrderPayResultDTO.
        return httpResponse.call.body<BDResponse<OrderPayResultDTO>>()
    }

    /**
     * Fetches StaticDataConfigDTO through the same flow. The endpoint itself comes from
     * RemoteConfigManager, so validConfig must already be set before this call, as with every
     * other method here.
     */
    override suspend fun fetchStaticDataConfig(params: StaticDataConfigParams): BDResponse<StaticDataConfigDTO> {

        // A null config, payload or staticDataConfigUrl becomes an empty string, and the check
        // below throws BDBusinessException("Url is Null").
        val url = RemoteConfigManager.validConfig?.payload?.staticDataConfigUrl ?: ""
        val body = getJson().encodeToString(BDPublicParams(params))
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")

        val sign = getSign().getMD5(url, body) ?: ""
        val httpResponse = if (url.isNotEmpty()) {
            httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    append("data", body)
                    append("sign", sign)
                },
            )
        } else {
            throw BDBusinessException("Url is Null")
        }
        // The error code is read from an untyped payload before the typed one is decoded
        val response = httpResponse.call.body<BDResponse<JsonObject>>()

        // Example: errorCode 0 leaves the when with no action, and the method then decodes the
        // same body as BDResponse<StaticDataConfigDTO>.
        when (response.errorCode) {
            0 -> {
            }

            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                throw LoginDisconnectionErrorException(response)
            }

            2005 -> {
                // Sign again and send the request once more
                val sign = getSign().getMD5(
                    url,
                    body
                ) ?: ""

                val responseAgain = httpClient.submitForm(
                    url = url,
                    formParameters = parameters {
                        append("data", body)
                        append("sign", sign)
                    },
                )

                return responseAgain.call.body<BDResponse<StaticDataConfigDTO>>()
            }

            else -> {
                if (response.errorCode != 2012) {
                    response.errorDesc?.let { SnackbarMessenger.showMessage(it) }
                }
                throw BDBusinessException(response)
            }
        }

        // The result type differs from the routing type, so a payload that fails to fit
        // StaticDataConfigDTO fails here, after the error code has been accepted.
        return httpResponse.call.body<BDResponse<StaticDataConfigDTO>>()
    }

    /**
     * Asks payStateUrl for a payment's state and returns PayStateDTO. Each call makes at most two
     * requests, the second only when the first answers 2005, and nothing here repeats a check.
     */
    override suspend fun queryPayState(params: PayStateParams): BDResponse<PayStateDTO> {

        val url = RemoteConfigManager.validConfig?.payload?.payStateUrl ?: ""
        val body = getJson().encodeToString(BDPublicParams(params))
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")

        val sign = getSign().getMD5(url, body) ?: ""
        val httpResponse = if (url.isNotEmpty()) {
            httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    append("data", body)
                    append("sign", sign)
                },
            )
        } else {
            throw BDBusinessException("Url is Null")
        }
        // The error code is read from an untyped payload before the typed one is decoded
        val response = httpResponse.call.body<BDResponse<JsonObject>>()

        // A 2012 reply throws BDBusinessException with no snackbar. Any code other than 0, 2001,
        // 2005 and 2012 shows a non-null errorDesc first.
        when (response.errorCode) {
            0 -> {
            }

            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                throw LoginDisconnectionErrorException(response)
            }

            2005 -> {
                // Sign again and send the request once more
                val sign = getSign().getMD5(
                    url,
                    body
                ) ?: ""

                val responseAgain = httpClient.submitForm(
                    url = url,
                    formParameters = parameters {
                        append("data", body)
                        append("sign", sign)
                    },
                )

                // This second request is made only when the first answered 2005, and its reply is
                // returned as PayStateDTO.
                return responseAgain.call.body<BDResponse<PayStateDTO>>()
            }

            else -> {
                if (response.errorCode != 2012) {
                    response.errorDesc?.let { SnackbarMessenger.showMessage(it) }
                }
                throw BDBusinessException(response)
            }
        }

        return httpResponse.call.body<BDResponse<PayStateDTO>>()
    }

    /**
     * Posts PayWipeTailParams to payWipeTailUrl and returns PayWipeTailDTO, with the same error
     * routing as payOrder.
     */
    override suspend fun wipePayTail(params: PayWipeTailParams): BDResponse<PayWipeTailDTO> {

        val url = RemoteConfigManager.validConfig?.payload?.payWipeTailUrl ?: ""
        val body = getJson().encodeToString(BDPublicParams(params))
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")

        val sign = getSign().getMD5(url, body) ?: ""
        val httpResponse = if (url.isNotEmpty()) {
            httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    append("data", body)
                    append("sign", sign)
                },
            )
        } else {
            throw BDBusinessException("Url is Null")
        }
        // The error code is read from an untyped payload before the typed one is decoded
        val response = httpResponse.call.body<BDResponse<JsonObject>>()

        // Example: errorCode 2005 computes a new sign, posts the identical body again and returns
        // that reply, so the final decode at the end of this method does not run.
        when (response.errorCode) {
            0 -> {
            }

            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                throw LoginDisconnectionErrorException(response)
            }

            2005 -> {
                // Sign again and send the request once more
                val sign = getSign().getMD5(
                    url,
                    body
                ) ?: ""

                val responseAgain = httpClient.submitForm(
                    url = url,
                    formParameters = parameters {
                        append("data", body)
                        append("sign", sign)
                    },
                )

                return responseAgain.call.body<BDResponse<PayWipeTailDTO>>()
            }

            else -> {
                if (response.errorCode != 2012) {
                    response.errorDesc?.let { SnackbarMessenger.showMessage(it) }
                }
                throw BDBusinessException(response)
            }
        }

        // Reached only for errorCode 0, where the first reply is decoded as PayWipeTailDTO.
        return httpResponse.call.body<BDResponse<PayWipeTailDTO>>()
    }

    /**
     * Posts OrderIsCheckParams to orderIsCheckUrl and returns OrderIsCheckDTO, using the shared
     * sign-post-route-decode flow.
     */
    override suspend fun checkOrder(params: OrderIsCheckParams): BDResponse<OrderIsCheckDTO> {

        val url = RemoteConfigManager.validConfig?.payload?.orderIsCheckUrl ?: ""
        val body = getJson().encodeToString(BDPublicParams(params))
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")

        val sign = getSign().getMD5(url, body) ?: ""
        val httpResponse = if (url.isNotEmpty()) {
            httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    append("data", body)
                    append("sign", sign)
                },
            )
        } else {
            throw BDBusinessException("Url is Null")
        }
        // The error code is read from an untyped payload before the typed one is decoded
        val response = httpResponse.call.body<BDResponse<JsonObject>>()

        // Example: an unlisted code such as 3000 with a null errorDesc shows no snackbar, yet
        // still throws BDBusinessException carrying the untyped response.
        when (response.errorCode) {
            0 -> {
            }

            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                throw LoginDisconnectionErrorException(response)
            }

            2005 -> {
                // Sign again and send the request once more
                val sign = getSign().getMD5(
                    url,
                    body
                ) ?: ""

                val responseAgain = httpClient.submitForm(
                    url = url,
                    formParameters = parameters {
                        append("data", body)
                        append("sign", sign)
                    },
                )

                return responseAgain.call.body<BDResponse<OrderIsCheckDTO>>()
            }

            else -> {
                if (response.errorCode != 2012) {
                    response.errorDesc?.let { SnackbarMessenger.showMessage(it) }
                }
                throw BDBusinessException(response)
            }
        }

        // Only a zero error code gets here, and the same body is decoded into OrderIsCheckDTO.
        return httpResponse.call.body<BDResponse<OrderIsCheckDTO>>()
    }

    /**
     * Reads queryPayLaterAuditResultUrl and returns QueryPayLaterAuditResultDTO. It shares no
     * state with payLaterAudit, and each is a separate signed post to its own URL.
     */
    override suspend fun queryPayLaterAuditResult(params: QueryPayLaterAuditResultParams): BDResponse<QueryPayLaterAuditResultDTO> {

        val url = RemoteConfigManager.validConfig?.payload?.queryPayLaterAuditResultUrl ?: ""
        val body = getJson().encodeToString(BDPublicParams(params))
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")

        val sign = getSign().getMD5(url, body) ?: ""
        val httpResponse = if (url.isNotEmpty()) {
            httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    append("data", body)
                    append("sign", sign)
                },
            )
        } else {
            throw BDBusinessException("Url is Null")
        }
        // The error code is read from an untyped payload before the typed one is decoded
        val response = httpResponse.call.body<BDResponse<JsonObject>>()

        // Example: errorCode 0 decodes the typed result below, 2005 returns the resent reply, and
        // 2001 logs out before throwing.
        when (response.errorCode) {
            0 -> {
            }

            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                throw LoginDisconnectionErrorException(response)
            }

            2005 -> {
                // Sign again and send the request once more
                val sign = getSign().getMD5(
                    url,
                    body
                ) ?: ""

                val responseAgain = httpClient.submitForm(
                    url = url,
                    formParameters = parameters {
                        append("data", body)
                        append("sign", sign)
                    },
                )

                return responseAgain.call.body<BDResponse<QueryPayLaterAuditResultDTO>>()
            }

            else -> {
                if (response.errorCode != 2012) {
                    response.errorDesc?.let { SnackbarMessenger.showMessage(it) }
                }
                throw BDBusinessException(response)
            }
        }

        // Success path only: the first reply is decoded a second time, as
        // QueryPayLaterAuditResultDTO.
        return httpResponse.call.body<BDResponse<QueryPayLaterAuditResultDTO>>()
    }

    /**
     * Posts PayLaterAuditParams to payLaterAuditUrl and returns PayLaterAuditDTO. An empty URL
     * throws before any request.
     */
    override suspend fun payLaterAudit(params: PayLaterAuditParams): BDResponse<PayLaterAuditDTO> {

        val url = RemoteConfigManager.validConfig?.payload?.payLaterAuditUrl ?: ""
        val body = getJson().encodeToString(BDPublicParams(params))
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")

        val sign = getSign().getMD5(url, body) ?: ""
        val httpResponse = if (url.isNotEmpty()) {
            httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    append("data", body)
                    append("sign", sign)
                },
            )
        } else {
            throw BDBusinessException("Url is Null")
        }
        // The error code is read from an untyped payload before the typed one is decoded
        val response = httpResponse.call.body<BDResponse<JsonObject>>()

        // 2012 throws silently here, as in every method in this class, and other unlisted codes
        // show errorDesc before throwing.
        when (response.errorCode) {
            0 -> {
            }

            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                throw LoginDisconnectionErrorException(response)
            }

            2005 -> {
                // Sign again and send the request once more
                val sign = getSign().getMD5(
                    url,
                    body
                ) ?: ""

                val responseAgain = httpClient.submitForm(
                    url = url,
                    formParameters = parameters {
                        append("data", body)
                        append("sign", sign)
                    },
                )

                return responseAgain.call.body<BDResponse<PayLaterAuditDTO>>()
            }

            else -> {
                if (response.errorCode != 2012) {
                    response.errorDesc?.let { SnackbarMessenger.showMessage(it) }
                }
                throw BDBusinessException(response)
            }
        }

        // For errorCode 0, the reply is decoded into PayLaterAuditDTO.
        return httpResponse.call.body<BDResponse<PayLaterAuditDTO>>()
    }

    /**
     * Posts to payScanUrl but decodes SignUpListDTO, the same type fetchSignUpList returns. A field
     * change in that DTO affects both calls.
     */
    override suspend fun scanPay(params: PayScanParams): BDResponse<SignUpListDTO> {

        // An empty payScanUrl throws BDBusinessException before posting, and otherwise the flow
        // matches payOrder.
        val url = RemoteConfigManager.validConfig?.payload?.payScanUrl ?: ""
        val body = getJson().encodeToString(BDPublicParams(params))
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")

        val sign = getSign().getMD5(url, body) ?: ""
        val httpResponse = if (url.isNotEmpty()) {
            httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    append("data", body)
                    append("sign", sign)
                },
            )
        } else {
            throw BDBusinessException("Url is Null")
        }
        // The error code is read from an untyped payload before the typed one is decoded
        val response = httpResponse.call.body<BDResponse<JsonObject>>()

        // Example: errorCode 2001 logs out and throws, so a scan payment call can end the session
        // before any SignUpListDTO is decoded.
        when (response.errorCode) {
            0 -> {
            }

            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                throw LoginDisconnectionErrorException(response)
            }

            2005 -> {
                // Sign again and send the request once more
                val sign = getSign().getMD5(
                    url,
                    body
                ) ?: ""

                val responseAgain = httpClient.submitForm(
                    url = url,
                    formParameters = parameters {
                        append("data", body)
                        append("sign", sign)
                    },
                )

                return responseAgain.call.body<BDResponse<SignUpListDTO>>()
            }

            else -> {
                if (response.errorCode != 2012) {
                    response.errorDesc?.let { SnackbarMessenger.showMessage(it) }
                }
                throw BDBusinessException(response)
            }
        }

        // Only errorCode 0 reaches this decode. Because the reply type is shared with
        // fetchSignUpList, both endpoints' payloads must fit SignUpListDTO.
        return httpResponse.call.body<BDResponse<SignUpListDTO>>()
    }

    /**
     * Posts to signUpListUrl and decodes SignUpListDTO, which scanPay shares.
     */
    override suspend fun fetchSignUpList(params: SignUpListParams): BDResponse<SignUpListDTO> {

        // Reads signUpListUrl, and an unloaded config or missing key gives an empty string that
        // throws below.
        val url = RemoteConfigManager.validConfig?.payload?.signUpListUrl ?: ""
        val body = getJson().encodeToString(BDPublicParams(params))
        if (!AppUtils.isNetworkConnected()) SnackbarMessenger.showMessage("网络连接失败")

        val sign = getSign().getMD5(url, body) ?: ""
        val httpResponse = if (url.isNotEmpty()) {
            httpClient.submitForm(
                url = url,
                formParameters = parameters {
                    append("data", body)
                    append("sign", sign)
                },
            )
        } else {
            throw BDBusinessException("Url is Null")
        }
        // The error code is read from an untyped payload before the typed one is decoded
        val response = httpResponse.call.body<BDResponse<JsonObject>>()

        // Example: errorCode 2005 resends once with a new sign and returns that reply, while 2012
        // throws without a snackbar.
        when (response.errorCode) {
            0 -> {
            }

            2001 -> {
                DeliveryModules.getUserUseCases().logout()
                getEventBus().send(MessageEvent(response.errorDesc ?: "强制退出"))
                throw LoginDisconnectionErrorException(response)
            }

            2005 -> {
                // Sign again and send the request once more
                val sign = getSign().getMD5(
                    url,
                    body
                ) ?: ""

                val responseAgain = httpClient.submitForm(
                    url = url,
                    formParameters = parameters {
                        append("data", body)
                        append("sign", sign)
                    },
                )

                return responseAgain.call.body<BDResponse<SignUpListDTO>>()
            }

            else -> {
                if (response.errorCode != 2012) {
                    response.errorDesc?.let { SnackbarMessenger.showMessage(it) }
                }
                throw BDBusinessException(response)
            }
        }

        // This decode runs for errorCode 0 only. It uses the DTO shared with scanPay, so a field
        // change there changes what this call returns as well.
        return httpResponse.call.body<BDResponse<SignUpListDTO>>()
    }
}
