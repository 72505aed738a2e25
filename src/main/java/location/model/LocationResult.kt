/*
 * Mutable fields default to zero or null, so a provider fills in only what it resolved;
 * LocationConverter fills one from an AMap location.
 */
package location.model

import android.location.Location

/** A location fix with the address parts the provider resolved. */
class LocationResult {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var cityCode: String? = null
    var adCode: String? = null
    var address: String? = null
    var cityName: String? = null
    var poiName: String? = null
    var accuracy: Float = 0f
    var direction: Double = 0.0
    var location: Location? = null
}
