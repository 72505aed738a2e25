package com.rt.b2b.delivery.domain.usecase.common

import kotlinx.coroutines.CoroutineScope

fun calculateDistance(startLat: Double, startLon: Double, endLat: Double, endLon: Double): String {
    // The result is only turned into text with toString(); no rounding or unit is added here.
    return GeoDistance.INSTANCE.distanceInKm(startLat, startLon, endLat, endLon).toString()
}

/**
 * Creates a [LocationManager] that reports results to [locationSuccess]; [scope] is not used here.
 */
internal fun createLocationManager(scope: CoroutineScope, locationSuccess: (Double, Double) -> Unit): LifecycleController {
    return LocationManager(locationSuccess)
}
