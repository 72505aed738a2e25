/*
 * Serializable, all-nullable carrier of an order's store, box counts and saved DifferComplete;
 * only isOriginal is mutable, defaulting to 0.
 */
package delivery.manager.model

import com.rt.b2b.delivery.data.remote.dto.payment.DifferComplete
import kotlinx.serialization.Serializable

@Serializable
data class DifferentEditParam (
    val headImage: String?,
    val orderNo: String?,
    val storeName: String?,
    val originalBoxes: Int?,
    val nonOriginalBoxes: Int?,
    var isOriginal: Int? = 0,
    val savedData: DifferComplete?
)
