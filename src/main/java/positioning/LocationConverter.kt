/*
 * Copies an AMap location into a LocationResult field by field. cityName repeats city, bearing
 * becomes a Double direction, and the AMap object itself is kept in location.
 */
package positioning

import com.amap.api.location.AMapLocation
import location.model.LocationResult

object LocationConverter {
    fun convert(location: AMapLocation): LocationResult = LocationResult().apply {
        latitude = location.latitude
        longitude = location.longitude
        province = location.province
        city = location.city
        district = location.district
        cityCode = location.cityCode
        adCode = location.adCode
        address = location.address
        cityName = location.city
        poiName = location.poiName
        accuracy = location.accuracy
        direction = location.bearing.toDouble()
        this.location = location
    }
}
