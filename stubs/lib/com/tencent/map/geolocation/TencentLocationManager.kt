// Stand-in for the Tencent location SDK (com.tencent.map.geolocation:TencentLocationSdk-openplatform): served,
// but its native library and Tencent's servers give no fix under Robolectric. The fix comes from Android's
// LocationManager, where a run or a test puts what the device would give (GPS first, then network).
package com.tencent.map.geolocation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

class TencentPoi(val name: String)

interface TencentLocation {
    val latitude: Double
    val longitude: Double
    val accuracy: Float
    val direction: Double
    val province: String
    val city: String
    val district: String
    val cityCode: String
    val address: String
    val poiList: List<TencentPoi>
    fun getadCode(): String

    companion object {
        const val ERROR_OK = 0
        const val ERROR_NETWORK = 1
        const val ERROR_BAD_JSON = 2
    }
}

interface TencentLocationListener {
    fun onLocationChanged(location: TencentLocation, error: Int, reason: String)
    fun onStatusUpdate(name: String, status: Int, desc: String)
}

class TencentLocationRequest private constructor() {
    var requestLevel = 0
    var locMode = 10

    fun setRequestLevel(level: Int) = apply { requestLevel = level }
    fun setLocMode(mode: Int) = apply { locMode = mode }

    companion object {
        @JvmStatic
        fun create() = TencentLocationRequest()
    }
}

class TencentLocationManager private constructor(private val context: Context) {

    /**
     * Only the coordinates, accuracy and bearing come from the fix. Province, city, district, city
     * code, address, ad code and the POI list are always empty here, while the Tencent SDK can
     * fill them from its servers.
     */
    private class Fix(fix: Location) : TencentLocation {
        override val latitude = fix.latitude
        override val longitude = fix.longitude
        override val accuracy = fix.accuracy
        override val direction = fix.bearing.toDouble()
        override val province = ""
        override val city = ""
        override val district = ""
        override val cityCode = ""
        override val address = ""
        override val poiList = emptyList<TencentPoi>()
        override fun getadCode() = ""
    }

    /** Answers once on [looper]: the device's last fix, or an error when there is none. */
    fun requestSingleFreshLocation(request: TencentLocationRequest, listener: TencentLocationListener, looper: Looper): Int {
        // The request's level and mode are ignored, and no new fix is asked for. The answer is
        // whatever fix the device last had, while the SDK's single fresh request starts a new
        // measurement.
        Handler(looper).post {
            val granted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val fix = if (!granted) null else listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                .firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
            if (fix != null) listener.onLocationChanged(Fix(fix), TencentLocation.ERROR_OK, "OK")
            else listener.onLocationChanged(Fix(Location("none")), TencentLocation.ERROR_NETWORK, if (granted) "no fix" else "no permission")
        }
        // This is always 0, even without permission, so a failure reaches only the listener. The
        // SDK answers a non-zero code when it can't start the request.
        return 0
    }

    companion object {
        private var instance: TencentLocationManager? = null

        @JvmStatic
        fun setUserAgreePrivacy(agree: Boolean) = Unit

        @JvmStatic
        fun getInstance(context: Context): TencentLocationManager =
            instance ?: TencentLocationManager(context.applicationContext ?: context).also { instance = it }
    }
}
