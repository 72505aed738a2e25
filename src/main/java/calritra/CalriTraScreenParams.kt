/*
 * Serializable screen arguments with a station number, an order number and an optional sign-up
 * list; SerialName fixes the type's serial name independently of its Kotlin package.
 */
package calritra

import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.rt.b2b.delivery.domain.model.payment.calritra.CalriTraScreenParams")
data class CalriTraScreenParams(
    val stationNo: String?,
    val orderNo: String?,
    val signBean: SignUpListDTO? = null
)
