/*
 * Requests a single high-accuracy position from the AMap SDK and reports it to callbacks
 * registered by request code. requestLocation replaces the shared client, registers the callback
 * in pendingCallbacks and starts the client; the listener stops the client on the result and hands
 * it to notifyListeners, which converts it, logs it, calls every pending callback and then clears
 * the array. Because the callbacks are shared, one result answers all requests registered since
 * the last clear, each with its own key. The init block sets the privacy flags on first use of the
 * object, before any client is built.
 */
package location

import android.util.SparseArray
import co.touchlab.kermit.Severity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.rt.b2b.delivery.presentation.di.getAppLogger
import location.model.LocationCallback
import positioning.LocationConverter
import app.util.AppContext
import app.util.EmptyUtils

object AmapLocator {
    // Callbacks waiting for the next location, keyed by request code
    private val pendingCallbacks = SparseArray<LocationCallback>()
    /**
     * A single listener instance is attached to every client that gets built.
     */
    private val listener = AmapListener()
    private var client: AMapLocationClient? = null

    init {
        AMapLocationClient.updatePrivacyShow(AppContext.getContext(), true, true)
        AMapLocationClient.updatePrivacyAgree(AppContext.getContext(), true)
    }

    fun requestLocation(requestCode: Int, reGeocode: Boolean, callback: LocationCallback?) {
        if (callback == null) {
            return
        }

        // Every call destroys the previous client, builds a fresh one and stores it in the shared
        // field, which the listener later stops.
        client?.onDestroy()
        client = null
        try {
            client = AMapLocationClient(AppContext.getContext())
        } catch (e: Exception) {
            e.printStackTrace()
            // The given callback is registered so it and any pending callbacks get error code 8.
            pendingCallbacks.put(requestCode, callback)
            val failLocation = AMapLocation("Exception Fail")
            failLocation.errorCode = 8
            notifyListeners(failLocation, callback)
            return
        }
        val clientOption = AMapLocationClientOption()
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        if (reGeocode) {
            clientOption.setNeedAddress(false)
        } else {
            clientOption.setNeedAddress(true)
        }
        clientOption.setWifiScan(false)
        clientOption.setMockEnable(false)
        clientOption.setOnceLocation(true)
        // Registered before startLocation so the callback is in place when the result arrives;
        // reusing a requestCode replaces the earlier callback in the SparseArray.
        pendingCallbacks.put(requestCode, callback)
        client?.setLocationOption(clientOption)
        client?.setLocationListener(listener)
        client?.startLocation()
    }

    private fun notifyListeners(location: AMapLocation, callback: LocationCallback?) {
        val listeners = pendingCallbacks
        // This fallback only runs when nothing is pending and a callback was passed directly; the
        // listener passes null, so for it an empty array simply reaches no one.
        if (EmptyUtils.isSparseArrayEmpty(listeners) && !EmptyUtils.isNull(callback)) {
            callback?.onError(2, -1, -1, "error! listener is null")
            return
        }

        // Each callback gets its own request code as key; errorCode 0 goes to onSuccess, while any
        // other code, including the 8 set when building the client fails, goes to onError with the
        // SDK's errorInfo.
        for (i in 0..<listeners.size()) {
            val key = listeners.keyAt(i)
            val callback: LocationCallback = listeners.valueAt(i)
            if (!EmptyUtils.isNull(callback)) {
                if (location.errorCode == 0) {
                    val androidLocationResult = LocationConverter.convert(location)
                    val logger = getAppLogger()
                    val tag = logger.tag
                    val severity = Severity.Debug
                    // The message string is only built when the logger's minimum severity lets
                    // Debug through; the error branch below checks Error the same way.
                    if (logger.config.minSeverity <= severity) {
                        logger.processLog(
                            severity, tag, null,
                            "Android高德地图工具类定位成功: lat=${androidLocationResult.latitude}, lng=${androidLocationResult.longitude}, address=${androidLocationResult.address}"
                        )
                    }
                    callback.onSuccess(2, key, androidLocationResult)
                } else {
                    val logger = getAppLogger()
                    val tag = logger.tag
                    val severity = Severity.Error
                    if (logger.config.minSeverity <= severity) {
                        logger.processLog(
                            severity, tag, null,
                            "Android高德地图工具类定位失败: errorCode=${location.errorCode}, errorInfo=${location.errorInfo}"
                        )
                    }
                    callback.onError(2, key, location.errorCode, location.errorInfo)
                }
            }
        }
        // Clearing after the loop answers each callback once, so a later result finds an empty
        // array.
        pendingCallbacks.clear()
    }

    private class AmapListener : AMapLocationListener {
        override fun onLocationChanged(aMapLocation: AMapLocation) {
            // Stops the current client before notifying, and the isStarted check leaves a client
            // that is not running untouched.
            if (null != client && client!!.isStarted) {
                client!!.stopLocation()
            }
            notifyListeners(aMapLocation, null)
        }
    }
}
