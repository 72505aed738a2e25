/*
 * Requests a single location from AmapLocator and wraps the caller's callback so that every result
 * is reported with source code 2. On failure, the wrapper passes the same request code, cacheable
 * flag and original callback to the inherited fallback provider when one is set. Only when no
 * fallback exists does the caller receive the error.
 */
package location.tencent

import location.AmapLocator
import location.model.LocationCallback
import location.model.LocationResult
import com.rt.b2b.delivery.presentation.di.getAppLogger

/**
 * 高德地图定位提供
 */
class FallbackLocationProvider : LocationProviderBase() {

    override fun requestLocation(requestCode: Int, cacheable: Boolean, callback: LocationCallback?){
        AmapLocator.requestLocation(
            requestCode,
            cacheable,
            FallbackCallback(callback, cacheable)
        )
    }

    inner class FallbackCallback(private val callback: LocationCallback?, private val cacheable: Boolean)
        : LocationCallback {
        /**
         * The source value from AmapLocator is ignored and replaced with 2; a null result is still
         * forwarded to the caller.
         */
        override fun onSuccess(source: Int, requestCode: Int, result: LocationResult?) {
            result?.apply {
                getAppLogger().d { "Android高德地图单次定位成功: lat=$latitude, lng=$longitude, address=$address" }
            }
            // 定位来源 2: 高德地图
            callback?.onSuccess(2, requestCode, result)
        }

        override fun onError(source: Int, requestCode: Int, errorCode: Int, errorInfo: String?) {
            getAppLogger().e { "Android高德地图单次定位失败: errorCode=$errorCode, errorInfo=$errorInfo" }

            // The original callback is passed on instead of this wrapper, so the next provider
            // reports with its own source code.
            if (fallback != null) {
                fallback!!.requestLocation(requestCode, cacheable, callback)
            } else {
                callback?.onError(2, requestCode, errorCode, errorInfo)
            }
        }

    }
}
