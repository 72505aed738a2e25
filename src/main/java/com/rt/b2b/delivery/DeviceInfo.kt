package com.rt.b2b.delivery

/**
 * Device and app facts sent with every request.
 */
interface DeviceInfo {
    fun getAppId(): String
    fun getVersionName(): String
    fun getNetType(): String
    fun getDeviceType(): String
    fun getOsVersion(): String
    fun getResolution(): String
    fun getDensityLevel(): String
    fun getUserToken(): String
    fun getCid(): String
    fun getPhoneModel(): String
}
