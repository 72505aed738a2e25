/*
 * Defines a serializable sealed hierarchy of picture records, with camera and file variants that
 * each carry a name, an id and a timestamp in seconds.
 */
package picture.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * These SerialName values are the type names written into the serialized form, so changing any of
 * them changes what the serializer writes and expects.
 */
@Serializable
@SerialName("com.rt.b2b.delivery.domain.core.pic.PictureData")
sealed interface PictureData {
    val name: String
    val id: String

    @Serializable
    @SerialName("com.rt.b2b.delivery.domain.core.pic.PictureData.Camera")
    data class Camera(val timeStampSeconds: Long, override val name: String, override val id: String) : PictureData

    @Serializable
    @SerialName("com.rt.b2b.delivery.domain.core.pic.PictureData.File")
    data class File(val timeStampSeconds: Long, override val name: String, override val id: String) : PictureData
}
