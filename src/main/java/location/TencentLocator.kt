/*
 * Asks the Tencent location SDK for one fresh position and delivers it to the given listener on
 * the main looper. The manager is created from the first context passed and reused afterwards, and
 * the privacy consent flag is set when the object is first used.
 */
package location

import android.content.Context
import android.os.Looper
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest

object TencentLocator {
    private var manager: TencentLocationManager? = null

    init {
        TencentLocationManager.setUserAgreePrivacy(true)
    }

    fun requestLocation(context: Context, reGeocode: Boolean, listener: TencentLocationListener?) {
        // The manager is created before the null-listener check, so even a call without a listener
        // builds it, and contexts from later calls are ignored.
        if (manager == null) manager = TencentLocationManager.getInstance(context)
        if (listener == null) return
        val request: TencentLocationRequest = TencentLocationRequest.create()
        if (reGeocode) {
            request.setRequestLevel(0)
        } else {
            request.setRequestLevel(4)
        }
        request.setLocMode(10)
        manager?.requestSingleFreshLocation(request, listener, Looper.getMainLooper())
    }
}
