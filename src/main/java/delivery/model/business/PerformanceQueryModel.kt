/*
 * Gives PerformanceQueryDTO a model-layer subtype that inherits everything and declares nothing
 * new.
 */
package delivery.model.business

import com.rt.b2b.delivery.data.remote.dto.business.PerformanceQueryDTO
import kotlinx.serialization.Serializable

@Serializable
class PerformanceQueryModel : PerformanceQueryDTO()
