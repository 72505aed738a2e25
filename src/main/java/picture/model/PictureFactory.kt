/*
 * Builds new camera or file picture records, each stamped with a fresh UUID from the app identity
 * provider and the current time in epoch seconds.
 */
package picture.model

import com.rt.b2b.delivery.AppUtils

import kotlinx.datetime.Clock

fun createCamera(name: String): PictureData.Camera {
    val id = AppUtils.getIdentityProvider().generateUuid()
    // epochSeconds drops the sub-second part, so two pictures created within one second get the
    // same timestamp and differ only by id.
    val timeStampSeconds =
        Clock.System.now().epochSeconds
    return PictureData.Camera(
        timeStampSeconds = timeStampSeconds,
        name = name,
        id = id
    )
}


fun createFile(name: String): PictureData.File {
    val id = AppUtils.getIdentityProvider().generateUuid()
    val timeStampSeconds =
        Clock.System.now().epochSeconds
    return PictureData.File(
        timeStampSeconds = timeStampSeconds,
        name = name,
        id = id
    )
}
