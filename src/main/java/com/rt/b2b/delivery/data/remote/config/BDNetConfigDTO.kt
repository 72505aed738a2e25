/*
 * Gives the shape of the remote config JSON for kotlinx.serialization: an outer object with an
 * optional configValue string and a nested payload of URL strings. Every property is nullable with
 * a null default, so a key missing from the JSON decodes to null instead of failing. Whether
 * unknown keys are accepted depends on the Json instance that decodes it.
 */
package com.rt.b2b.delivery.data.remote.config

import kotlinx.serialization.Serializable

/**
 * The remote config: the server base URL and one URL per endpoint, under [payload].
 */
@Serializable
class BDNetConfigDTO(
    val configValue: String? = null,
    val payload: Payload? = null,
) {
    @Serializable
    class Payload(
        val baseUrl: String? = null,
        val loginUrl: String? = null,
        val logoutUrl: String? = null,
        val codeUrl: String? = null,
        val validateInfoUrl: String? = null,
        val updatePwdUrl: String? = null,
        val updatePhoneUrl: String? = null,
        val userInfoUrl: String? = null,
        val uploadUrl: String? = null,
        val messageUrl: String? = null,
        val homeBeanUrl: String? = null,
        val startupUrl: String? = null,
        val pickUpCodeUrl: String? = null,
        val positionUploadUrl: String? = null,
        val myPageUrl: String? = null,
        val payReportUrl: String? = null,
        val managerBeanUrl: String? = null,
        val orderNeedAuditUrl: String? = null,
        val managerStateUploadUrl: String? = null,
        val deliveryDetailUrl: String? = null,
        val differenceEntryUrl: String? = null,
        val differenceCompleteUrl: String? = null,
        val confirmUrl: String? = null,
        val managerInfoUrl: String? = null,
        val staticDataConfigUrl: String? = null,
        val signUpListUrl: String? = null,
        val payScanUrl: String? = null,
        val payStateUrl: String? = null,
        val payOrderUrl: String? = null,
        val orderPayResultUrl: String? = null,
        val uploadPayUrl: String? = null,
        val uploadStateUrl: String? = null,
        val payWipeTailUrl: String? = null,
        val orderIsCheckUrl: String? = null,
        val payLaterAuditUrl: String? = null,
        val queryPayLaterAuditResultUrl: String? = null,
        val payLaterSigningUrl: String? = null,
        val differenceUrl: String? = null,
        val differDetailUrl: String? = null,
        val performanceUrl: String? = null,
        val businessUrl: String? = null,
        val signOrderUrl: String? = null,
        val payUrl: String? = null,
        val refundUrl: String? = null,
        val returnGoodsListUrl: String? = null,
        val returnGoodsDetailUrl: String? = null,
        val uploadRefundStateUrl: String? = null,
    )
}
