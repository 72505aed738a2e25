/*
 * Wraps a request payload of any type in an envelope of app, device and session metadata for
 * serialization. Every metadata field defaults to a value read at construction from the platform
 * info or the user use cases, so callers usually supply only the body.
 */
package com.rt.b2b.delivery.data.remote.dto

import app.di2.DeliveryModules
import com.rt.b2b.delivery.data.remote.dto.BDPublicParamsKt.getPlatformInfo
import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable

/**
 * Default expressions run each time an instance is built, so reqTime is the construction moment.
 * Token and storeNo may be null. A non-numeric device type makes construction throw.
 */
@Serializable
data class BDPublicParams<T>(
    val body: T? = null,
    val apiVersion: String = "1.3",
    val osVersionNo: String = getPlatformInfo().getOsVersion(),
    val appVersionNo: String = getPlatformInfo().getVersionName(),
    val deviceId: String = getPlatformInfo().getAppId(),
    val cid: String = getPlatformInfo().getCid(),
    val deviceToken: String = getPlatformInfo().getUserToken(),
    val phoneModel: String = getPlatformInfo().getPhoneModel(),
    val networkType: String = getPlatformInfo().getNetType(),
    val deviceRule: String = getPlatformInfo().getDensityLevel(),
    val isSimulator: Boolean = false,
    val view_size: String = getPlatformInfo().getResolution(),
    // The platform reports the OS type as a numeric string.
    val osType: Int = getPlatformInfo().getDeviceType().toInt(),
    val token: String? = DeliveryModules.getUserUseCases().getToken(),
    val reqTime: Long = Clock.System.now().toEpochMilliseconds(),
    val storeNo: String? = DeliveryModules.getUserUseCases().getStoreNo(),
)
