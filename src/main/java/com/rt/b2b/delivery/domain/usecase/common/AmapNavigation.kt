/*
 * Hands a destination to an external map app for route planning. navigateToLocation wraps the
 * coordinates in a GeoPoint and passes them, with fixed option strings, to startAmapRoute. That
 * function builds a route-plan URI query and fires an ACTION_VIEW intent limited to the app's
 * package. isAmapInstalled checks separately whether that package exists; navigateToLocation does
 * not call it, so a missing app shows up only as the toast raised when startActivity throws.
 */
package com.rt.b2b.delivery.domain.usecase.common

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import app.util.AppContext
import app.util.ToastUtils

import com.rt.b2b.delivery.R

/** A point given by latitude and longitude, in degrees. */
data class GeoPoint(val latitude: Double, val longitude: Double)

fun navigateToLocation(lat: Double, lon: Double) {
    val context = AppContext.getContext()!!
    val appName = context.getString(R.string.app_name_cn)

    /**
     * With start null, no slat or slon parameters are added, so the URI carries only the
     * destination and the fixed options.
     */
    startAmapRoute(
        context = context,
        sourceApplication = appName,
        start = null,
        end = GeoPoint(latitude = lat, longitude = lon),
        dev = "0",
        mode = "2",
        type = "0"
    )
}

fun isAmapInstalled(): Boolean {
    val packageInfo = try {
        AppContext.getContext().packageManager.getPackageInfo("com.autonavi.minimap", 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }
    // Installed means the package lookup succeeded; NameNotFoundException is turned into null,
    // giving false.
    return packageInfo != null
}

private fun startAmapRoute(
    context: Context,
    sourceApplication: String,
    start: GeoPoint?,
    end: GeoPoint?,
    dev: String,
    mode: String,
    type: String
) {
    val builder = StringBuilder()
    builder.append("amapuri://route/plan/?")
    builder.append("sourceApplication=").append(sourceApplication)
    start?.let {
        builder.append("&slat=").append(start.latitude)
        builder.append("&slon=").append(start.longitude)
    }
    // 没有终点时不发起导航
    if (end == null) return
    // For an end of (31.2, 121.5) with dev "0", mode "2" and type "0", the query continues
    // "&dlat=31.2&dlon=121.5&dev=0&m=2&t=0".
    builder.append("&dlat=").append(end.latitude)
    builder.append("&dlon=").append(end.longitude)
    builder.append("&dev=").append(dev)
    builder.append("&m=").append(mode)
    builder.append("&t=").append(type)
    val uriString = builder.toString()

    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString)).apply {
        setPackage("com.autonavi.minimap")
        // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK; an
        // activity context keeps the default flags.
        if (context is Application) {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        ToastUtils.showShortRes(R.string.minimap_error_tip)
    }
}
