/*
 * Wraps DifferDetailDTO as a model subclass with no added fields or behaviour, marked for kotlinx
 * serialization.
 */
package delivery.model.business

import com.rt.b2b.delivery.data.remote.dto.business.DifferDetailDTO
import kotlinx.serialization.Serializable

@Serializable
class DifferDetailModel : DifferDetailDTO()
