package app.payment

import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO
import com.rt.b2b.delivery.data.remote.dto.payment.StaticItemData

/**
 * A sign-up list together with the pay types offered for it.
 */
class SignUpWithPayTypes(
    val signUpList: SignUpListDTO?,
    val payTypes: List<StaticItemData>?,
)
