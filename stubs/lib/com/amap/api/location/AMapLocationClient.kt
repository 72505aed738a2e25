// Stand-in for the AMap location SDK (com.amap.api:location): served, but it gives no fix under Robolectric
// (it asks AMap's servers). The fix comes from Android's LocationManager, where a run or a test puts
// what the device would give (GPS first, then network).
package com.amap.api.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

open class AMapLocation(provider: String) : android.location.Location(provider) {
    var errorCode: Int = 0
    var errorInfo: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var cityCode: String? = null
    var adCode: String? = null
    var address: String? = null
    var poiName: String? = null
}

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation)
}

class AMapLocationClientOption {
    enum class AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    var locationMode = AMapLocationMode.Hight_Accuracy
    var isNeedAddress = true
    var isWifiScan = true
    var isMockEnable = false
    var isOnceLocation = false

    fun setLocationMode(mode: AMapLocationMode) = apply { locationMode = mode }
    fun setNeedAddress(need: Boolean) = apply { isNeedAddress = need }
    fun setWifiScan(scan: Boolean) = apply { isWifiScan = scan }
    fun setMockEnable(enable: Boolean) = apply { isMockEnable = enable }
    fun setOnceLocation(once: Boolean) = apply { isOnceLocation = once }
}

class AMapLocationClient(context: Context) {
    private val context = context.applicationContext ?: context
    private var option = AMapLocationClientOption()
    private var listener: AMapLocationListener? = null
    var isStarted = false
        private set

    init {
        if (!privacyAgreed) throw Exception("privacy not agreed")
    }

    /**
     * The option is stored but never read, so its mode, address and once-location settings change
     * nothing in this stub, whereas the AMap client follows them.
     */
    fun setLocationOption(option: AMapLocationClientOption) { this.option = option }
    fun setLocationListener(listener: AMapLocationListener) { this.listener = listener }

    /**
     * This stub delivers one fix per start, posted to the main looper. The AMap client keeps
     * delivering fixes at its interval until it is stopped, unless once-location is set.
     */
    fun startLocation() {
        isStarted = true
        Handler(Looper.getMainLooper()).post {
            if (isStarted) listener?.onLocationChanged(currentFix())
        }
    }

    fun stopLocation() { isStarted = false }

    fun onDestroy() { stopLocation(); listener = null }

    private fun currentFix(): AMapLocation {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) return AMapLocation("lbs").apply { errorCode = 12; errorInfo = "缺少定位权限" }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val fix = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
            ?: return AMapLocation("lbs").apply { errorCode = 13; errorInfo = "定位失败，GPS与网络定位均不可用" }
        return AMapLocation(fix.provider ?: "gps").apply { set(fix); errorCode = 0 }
    }

    companion object {
        private var privacyAgreed = false

        @JvmStatic
        fun updatePrivacyShow(context: Context, isContains: Boolean, isShow: Boolean) = Unit

        @JvmStatic
        fun updatePrivacyAgree(context: Context, isAgree: Boolean) { privacyAgreed = isAgree }
    }
}
