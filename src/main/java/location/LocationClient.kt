package location

import location.model.LocationCallback
import location.tencent.FallbackLocationProvider
import location.tencent.TencentLocationProvider

/**
 * Asks Tencent for one fix; when Tencent fails, AMap is asked.
 */
object LocationClient {
    private val provider = TencentLocationProvider().apply { fallback = FallbackLocationProvider() }

    /** [reGeocode] also resolves the address; [cacheable] is kept for the callers' signature. */
    fun requestLocation(cacheable: Boolean, reGeocode: Boolean, requestCode: Int, callback: LocationCallback?) {
        provider.requestLocation(requestCode, reGeocode, callback)
    }
}
