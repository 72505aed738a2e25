/*
 * Requests a single location from TencentLocator and converts each successful TencentLocation into
 * a LocationResult, reporting it with source code 1. A TencentLocation also becomes an
 * android.location.Location, which is stored inside that result. Any error code other than
 * ERROR_OK is handed to the inherited fallback provider with the same arguments. The caller
 * receives onError only when no fallback is set.
 */
package location.tencent

import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener

import app.util.AppContext
import location.TencentLocator
import location.model.LocationCallback
import location.model.LocationResult
import com.rt.b2b.delivery.presentation.di.getAppLogger

/**
 * 腾讯地图定位提供
 */
class TencentLocationProvider : LocationProviderBase() {

    /**
     * 腾讯地图的 TencentLocation 转换成 Android 的 Location
     */
    private fun TencentLocation.toAndroidLocation(): android.location.Location {
        // The provider string only tags the Location object; only position, accuracy and bearing
        // are copied.
        val location = android.location.Location("LongPressLocationProvider")
        location.latitude = latitude
        location.longitude = longitude
        location.accuracy = accuracy
        location.bearing = direction.toFloat()
        return location
    }

    /**
     * Copies address and position fields one by one; city fills both city and cityName.
     */
    private fun TencentLocation.toLocationInfo(): LocationResult {
        val info = LocationResult()
        info.latitude = latitude
        info.longitude = longitude
        info.province = province
        info.city = city
        info.district = district
        info.cityCode = cityCode
        info.adCode = getadCode()
        info.address = address
        info.cityName = city
        // Only the first POI's name is kept, and poiName stays unset when the list is empty.
        if (poiList.isNotEmpty()) {
            info.poiName = poiList[0].name
        }
        info.accuracy = accuracy
        info.direction = direction
        info.location = toAndroidLocation()
        return info
    }

    override fun requestLocation(requestCode: Int, cacheable: Boolean, callback: LocationCallback?) {
        val context = AppContext.getContext()
        // The !! makes this call throw if AppContext has no context yet, before any location
        // request starts.
        TencentLocator.requestLocation(context!!, cacheable, object : TencentLocationListener {
            override fun onLocationChanged(tencentLocation: TencentLocation, errorCode: Int, errorMsg: String) {
                if (errorCode == TencentLocation.ERROR_OK) {
                    val result = tencentLocation.toLocationInfo()
                    getAppLogger().d { "Android腾讯地图单次定位成功: lat=${result.latitude}, lng=${result.longitude}, address=${result.address}" }
                    // 定位来源 1: 腾讯地图
                    callback?.onSuccess(1, requestCode, result)
                } else {
                    getAppLogger().e { "Android腾讯地图单次定位失败: errorCode=$errorCode, errorMsg=$errorMsg" }
                    // A non-null fallback returns Unit, so the elvis branch runs only when
                    // fallback is null; the fallback and the error report are never both used.
                    fallback?.requestLocation(requestCode, cacheable, callback)
                        ?: callback?.onError(1, requestCode, errorCode, errorMsg)
                }
            }

            // Status updates are ignored; only the result in onLocationChanged matters.
            override fun onStatusUpdate(name: String, status: Int, desc: String) = Unit
        })
    }
}
