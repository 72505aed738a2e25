/*
 * Adds nothing to PayReportBeanDTO; it only gives the subclass its own serializable type and
 * serial name.
 */
package model.center

import com.rt.b2b.delivery.data.remote.dto.center.PayReportBeanDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.rt.b2b.delivery.domain.model.center.PayReportBeanDomainModel")
class PayReportBeanDomainModel : PayReportBeanDTO() {
}
