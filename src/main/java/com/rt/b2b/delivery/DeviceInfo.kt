package com.rt.b2b.delivery

/**
 * Device and app facts sent with every request.
 */
interface DeviceInfo {
    fun getAppId(): String
    fun getVersionName2(): String
    fun getNetType2(): String
    fun getDeviceType(): String
    fun getOsVersion(): String
    fun getResolution(): String
    fun getDensityLevel(): String
    fun getUserToken(): String
    fun getExtraInfo1(): String
    fun getExtraInfo2(): String
}
