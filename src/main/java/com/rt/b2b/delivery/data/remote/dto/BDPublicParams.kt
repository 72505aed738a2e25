package com.rt.b2b.delivery.data.remote.dto

import di.getUserUseCases
import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable

/**
 * Defaults are evaluated on every construction, so reqTime, token and storeNo reflect when the
 * instance is built; create one per request instead of reusing it. A non-numeric osType throws
 * here.
 */
@Serializable
data class BDPublicParams<T>(
    val body: T? = null,
    val apiVersion: String = "1.3",
    val osVersionNo: String = getPlatformInfo().osVersionNo,
    val appVersionNo: String = getPlatformInfo().appVersionNo,
    val deviceId: String = getPlatformInfo().deviceId,
    val cid: String = getPlatformInfo().cid,
    val deviceToken: String = getPlatformInfo().deviceToken,
    val phoneModel: String = getPlatformInfo().phoneModel,
    val networkType: String = getPlatformInfo().networkType,
    val deviceRule: String = getPlatformInfo().deviceRule,
    val isSimulator: Boolean = false,
    val view_size: String = getPlatformInfo().viewSize,
    // The platform reports the OS type as a numeric string.
    val osType: Int = getPlatformInfo().osType.toInt(),
    val token: String? = getUserUseCases().getToken(),
    val reqTime: Long = Clock.System.now().toEpochMilliseconds(),
    val storeNo: String? = getUserUseCases().getStoreNo(),
)
