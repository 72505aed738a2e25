package location.tencent

import location.model.LocationCallback

/**
 * A location provider; when it fails, the request goes on to [fallback] if there is one.
 */
abstract class LocationProviderBase {
    var fallback: LocationProviderBase? = null

    abstract fun requestLocation(requestCode: Int, cacheable: Boolean, callback: LocationCallback?)
}
