/*
 * Bundles station and order numbers, the chosen payment item, an optional map of differences and a
 * review-failure flag into one kotlinx-serializable value.
 */
package com.rt.b2b.delivery.domain.model.payment.signsuccess

import com.rt.b2b.delivery.data.remote.dto.payment.DifferComplete
import com.rt.b2b.delivery.data.remote.dto.payment.StaticItemData
import kotlinx.serialization.Serializable

@Serializable
data class SignSuccessScreenParams(
    val stationNo: String?,
    val orderNos: String?,
    val selectedOrderNos: String?,
    val payItem: StaticItemData,
    val differenceMap: Map<String, DifferComplete>?,
    val isReviewFail: Boolean
)
