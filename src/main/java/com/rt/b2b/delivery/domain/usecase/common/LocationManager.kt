/*
 * Polls the device location every 60 seconds on a background coroutine and passes only nonzero
 * coordinates to the constructor callback. The start method begins the polling loop. stopLocation
 * cancels the loop but keeps the scope so start can run it again. destroy cancels the loop and the
 * scope for good.
 */
package com.rt.b2b.delivery.domain.usecase.common

import com.rt.b2b.delivery.presentation.di.getAppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import location.LocationClient
import location.model.LocationCallback
import location.model.LocationResult

class LocationManager(
    private val locationSuccess: (Double, Double) -> Unit
) : LifecycleController {

    /**
     * SupervisorJob stops one failed child from cancelling the scope. After destroy cancels the
     * scope, later start calls launch nothing.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private var job: Job? = null

    private fun requestLocation() {
        LocationClient.requestLocation(false, true, 1, object : LocationCallback {
            override fun onError(mapType: Int, type: Int, errorCode: Int, message: String?) {
                getAppLogger().e { "定位错误信息：$message" }
            }

            override fun onSuccess(mapType: Int, type: Int, json: LocationResult?) {
                getAppLogger().i {
                    "mapType: $mapType, type: $type, latitude: ${json?.latitude}, longitude: ${json?.longitude}"
                }
                // A latitude or longitude of exactly 0.0 counts as no fix and is dropped. Errors
                // are only logged, so a cycle may pass without a callback.
                if (json != null && json.latitude != 0.0 && json.longitude != 0.0) {
                    // 只有获取到有效的位置信息才回调
                    locationSuccess(json.latitude, json.longitude)
                }
            }
        })
    }

    override fun start() {
        // Cancelling any earlier loop first means repeated start calls never run two polls at
        // once.
        stopLocation()
        // 定时任务作为主流程
        job = scope.launch {
            while (isActive) {
                requestLocation()
                delay(60_000)
            }
        }
    }

    override fun destroy() {
        job?.cancel()
        job = null
        scope.cancel()
    }

    fun stopLocation() {
        job?.cancel()
        job = null
    }
}
