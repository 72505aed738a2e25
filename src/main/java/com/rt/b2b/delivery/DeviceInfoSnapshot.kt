/*
 * Captures device and user facts once, at construction, into read-only fields that the getters
 * return unchanged. The values come from DeviceUtils, AppContext, the density bucket in AppUtils
 * and the user token from the use cases. A snapshot therefore does not follow later changes, and
 * callers get fresh values by calling AppUtils.createDeviceInfo again.
 */
package com.rt.b2b.delivery

import app.di2.DeliveryModules
import app.util.AppContext
import app.util.DeviceInfo as DeviceUtils

/**
 * Android 设备信息快照：提供版本、系统版本、网络类型、分辨率、Token 等基础信息
 */
class DeviceInfoSnapshot : DeviceInfo {
    /**
     * appId and userToken are set by their own initializers, which run in declaration order before
     * the init block assigns the remaining fields.
     */
    private val appId: String = DeviceUtils.getInstance().getAndroidId()
    override fun getAppId(): String {
        return appId
    }

    private val versionName: String
    override fun getVersionName(): String {
        return versionName
    }

    private val netType: String
    override fun getNetType(): String {
        return netType
    }

    private val deviceType: String
    override fun getDeviceType(): String {
        return deviceType
    }

    private val osVersion: String
    override fun getOsVersion(): String {
        return osVersion
    }

    private val resolution: String
    override fun getResolution(): String {
        return resolution
    }

    private val densityLevel: String
    override fun getDensityLevel(): String {
        return densityLevel
    }

    /**
     * A null token is stored as an empty string.
     */
    private val userToken: String = DeliveryModules.getUserUseCases().getToken() ?: ""
    override fun getUserToken(): String {
        return userToken
    }

    private val cid: String
    override fun getCid(): String {
        return cid
    }

    private val phoneModel: String
    override fun getPhoneModel(): String {
        return phoneModel
    }

    init {
        this.versionName = AppContext.getInstance().getVersionName()
        this.netType = DeviceUtils.getInstance().getNetworkType()
        // With the type fixed at "1", AppBootstrap.isSpecialChannel, which checks for "2", returns
        // false for these snapshots.
        this.deviceType = "1"
        this.osVersion = DeviceUtils.getInstance().getOsVersion()
        this.resolution = DeviceUtils.getInstance().getScreenSize()
        // The density bucket from AppUtils, for example "2" on a 320 dpi screen.
        this.densityLevel = AppUtils.getDensityBucket()
        // The cid and phone model are always empty.
        this.cid = ""
        this.phoneModel = ""
    }
}
